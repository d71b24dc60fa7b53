/*
 * Shows one multiple-choice survey question. onCreate reads the question from the "question"
 * argument, setupViews finds the question text and the grid, and onViewCreated fills them and
 * installs a McqAnswersAdapter. Selection changes come back through onAnswerChanged, which stores
 * the answer on this question and on the matching question of the host's survey and enables
 * submission. getSurveyTitle returns the selected option text, or shows a toast and returns null
 * when nothing is selected.
 */
package survey.mcq;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.instabug.survey.R;

import java.util.ArrayList;

import app.tabs.LayoutUtils;

import app.survey.ui2.PartialSurveyFragment;

import app.survey.ui2.SurveyHost;

import app.survey.ui2.SurveyListener;

import app.survey.model.SurveyAnswers;

import app.survey.model.SurveyQuestion;

public abstract class McqSurveyFragmentBase
        extends PartialSurveyFragment
        implements McqSurveyListener {

    public GridView  gridView;
    public McqAnswersAdapter answersAdapter;

    @Override
    public final int getLayoutResId() {
        return R.layout.instabug_dialog_mcq_survey;
    }

    @Override
    public void setupViews(View view, Bundle viewInstanceSave) {
        super.setupViews(view, viewInstanceSave);
        questionView = view.findViewById(R.id.instabug_text_view_question);
        gridView = view.findViewById(R.id.instabug_survey_mcq_grid_view);

        if (getActivity() != null && questionView != null && LayoutUtils.isTablet(getActivity())) {
            // limit the number of lines for the question view to 3
            questionView.setMaxLines(3);
        }
    }

    @Override
    public final String getSurveyTitle() {
        McqAnswersAdapter currentAdapter = answersAdapter;
        if (currentAdapter != null) {
            int selectedPosition = currentAdapter.selectedPosition;
            // A selectedPosition of -1 means no choice, so the toast path below runs; otherwise
            // the selected option text is returned.
            if ((selectedPosition == -1 ? null : currentAdapter.getItem(selectedPosition)) != null) {
                currentAdapter = answersAdapter;
                selectedPosition = currentAdapter.selectedPosition;
                return selectedPosition != -1 ? currentAdapter.getItem(selectedPosition) : null;
            }
        }

        if (getContext() != null) {
            Toast.makeText(getContext(),
                    getLocalizedString(R.string.instabug_str_error_survey_without_answer),
                    Toast.LENGTH_SHORT).show();
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retaining the instance keeps currentQuestion and the adapter across configuration
        // changes, so they are not rebuilt.
        setRetainInstance(true);

        Bundle fragmentArguments = getArguments();
        if (fragmentArguments != null) {
            currentQuestion =
                    (SurveyQuestion) fragmentArguments.getSerializable(
                            "question"
                    );
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        view.setFocusableInTouchMode(true);

        SurveyQuestion currentQuestion = this.currentQuestion;

        // Nothing is shown unless a question was supplied, the fragment is attached to an activity
        // and the question view exists.
        if (currentQuestion != null && getActivity() != null) {
            TextView questionView = this.questionView;
            if (questionView != null) {
                if (currentQuestion.title != null) {
                    questionView.setText(currentQuestion.title);
                }

                McqAnswersAdapter adapter = answersAdapter =
                        new McqAnswersAdapter(getActivity(), currentQuestion, this);
                if (gridView != null) {
                    gridView.setAdapter(adapter);
                }

                // pre-select the choice that matches an earlier answer
                String answer = currentQuestion.answer;
                // This case-insensitive match runs after the adapter's exact match; e.g. an answer
                // "yes" against the option "Yes" is selected here, and the loop stops at the first
                // hit.
                if (answer != null && !answer.isEmpty()) {
                    for (int i = 0; i < adapter.getAnswerCount(); i++) {
                        if (answer.equalsIgnoreCase(adapter.getItem(i))) {
                            adapter.selectedPosition = i;
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onAnswerChanged(String answer) {
        SurveyQuestion currentQuestion = this.currentQuestion;

        // Without a question there is nothing to record, so the host is not told either.
        if (currentQuestion == null) return;

        currentQuestion.setAnswer(answer);
        SurveyHost adapter = this.adapter;
        if (adapter != null) {
            SurveyQuestion question = this.currentQuestion;
            SurveyListener listener = (SurveyListener) adapter;
            SurveyAnswers survey = listener.survey;
            if (survey != null) {
                ArrayList questions = survey.questions;
                if (questions != null) {
                    ((SurveyQuestion) questions.get(listener.indexOfQuestion(question.id))).setAnswer(question.answer);
                    listener.setSubmitEnabled(true);
                }
            }
        }
    }

}
