/*
 * Shows one NPS question and records the chosen score. setupViews finds the NpsView, extends the
 * question's accessibility description and registers this fragment as the score listener.
 * onViewStateRestored reloads the question from the question argument, and onViewCreated shows its
 * title and any saved score. onScoreSelected stores the score on the current question, copies it
 * onto the matching question in the host's survey and enables submit.
 */
package app.survey.nps;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.core3.AccessibilityHelper;

import com.instabug.survey.R;
import com.instabug.survey.ui.custom.NpsView;

import java.util.ArrayList;

import app.survey.model.SurveyAnswers;
import app.survey.model.SurveyQuestion;

import app.survey.ui2.PartialSurveyFragment;
import app.survey.ui2.SurveyHost;
import app.survey.ui2.SurveyListener;

public abstract class NpsSurveyFragment extends PartialSurveyFragment implements NpsView.OnSelectionListener {
    /**
     * Stays null if the layout lacks the NPS view; every use checks for null.
     */
    public NpsView npsView;

    @Override
    public final int getLayoutResId() {
        return R.layout.instabug_dialog_nps_survey;
    }

    @Override
    public void setupViews(View view, Bundle bundle) {
        super.setupViews(view, bundle);
        this.npsView = (NpsView) view.findViewById(R.id.instabug_survey_nps_layout);
        if (AccessibilityHelper.isAccessibilityEnabled()) {
            View questionView = this.questionView;
            if (questionView != null && questionView.getContentDescription() != null) {
                // Appends both hints for the ends of the scale so screen readers announce the
                // range: the question text, a space, the less-likely hint, a period and the
                // very-likely hint.
                String string = this.questionView.getContentDescription() + " "
                        + getString(R.string.ibg_surveys_nps_less_likely_content_description) + ". "
                        + getString(R.string.ibg_surveys_nps_very_likely_content_description);
                View questionView2 = this.questionView;
                if (questionView2 != null) {
                    questionView2.setContentDescription(string);
                }
            }
        }
        if (this.npsView != null) {
            // Registers this fragment so score selections reach onScoreSelected.
            this.npsView.setOnSelectionListener(this);
        }
    }

    @Override
    public void onScoreSelected(int score) {
        // Without a question the score is dropped and the submit state is left as it was.
        SurveyQuestion surveyQuestion = this.currentQuestion;
        if (surveyQuestion == null) {
            return;
        }
        // Stored as a decimal string, so 7 becomes "7", which onViewCreated parses back.
        surveyQuestion.setAnswer(String.valueOf(score));
        SurveyHost surveyHost = this.adapter;
        if (surveyHost != null) {
            SurveyQuestion surveyQuestion2 = this.currentQuestion;
            SurveyListener surveyListener = (SurveyListener) surveyHost;
            SurveyAnswers surveyAnswers = surveyListener.survey;
            if (surveyAnswers != null) {
                ArrayList questions = surveyAnswers.questions;
                if (questions != null) {
                    ((SurveyQuestion) questions.get(surveyListener.indexOfQuestion(surveyQuestion2.id))).setAnswer(surveyQuestion2.answer);
                    // Submit is enabled only after an answer has reached the host's survey list.
                    surveyListener.setSubmitEnabled(true);
                }
            }
        }
    }

    @Override
    public final String getSurveyTitle() {
        // Returns the current answer string rather than a title, or null when no question is set.
        if (this.currentQuestion == null) {
            return null;
        }
        return this.currentQuestion.answer;
    }

    @Override
    public void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        // Retaining the instance keeps currentQuestion across configuration changes.
        setRetainInstance(true);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Replaces currentQuestion with the serialized question argument whenever arguments
            // exist.
            this.currentQuestion = (SurveyQuestion) arguments.getSerializable("question");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        SurveyQuestion surveyQuestion = this.currentQuestion;
        if (surveyQuestion != null) {
            TextView questionView = this.questionView;
            if (questionView != null && surveyQuestion.title != null) {
                questionView.setText(surveyQuestion.title);
            }
            // Restores the score only for a non-empty answer. A non-numeric answer makes
            // Integer.parseInt throw NumberFormatException.
            if (this.npsView != null && surveyQuestion.answer != null && surveyQuestion.answer.length() > 0) {
                this.npsView.setScore(Integer.parseInt(surveyQuestion.answer));
            }
        }
    }
}
