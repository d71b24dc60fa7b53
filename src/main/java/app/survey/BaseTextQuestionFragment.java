/*
 * Shows one free-text survey question and saves the typed answer. onCreate restores the question
 * from the "question" argument. setupViews finds the question and answer views and sizes them.
 * onViewCreated fills the views only when the question and both views exist, and posts a delayed
 * task on the answer field. afterTextChanged copies each edit into the question and into the
 * parent survey's list, then updates the submit button from whether the answer is blank.
 */
package app.survey;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.instabug.survey.R;

import app.survey.model.SurveyAnswers;
import app.survey.model.SurveyQuestion;

import app.screenrecord.DispatchTask;

import app.tabs.LayoutUtils;

import app.survey.ui2.PartialSurveyFragment;
import app.survey.ui2.SurveyListener;

public abstract class BaseTextQuestionFragment extends PartialSurveyFragment implements TextWatcher {
    /**
     * Kept so onDestroyView can remove it if it has not run yet.
     */
    public DispatchTask focusTask;
    public EditText answerField;

    @Override
    public final int getLayoutResId() {
        return R.layout.instabug_dialog_text_survey;
    }

    @Override
    public void setupViews(View view, Bundle savedInstanceState) {
        super.setupViews(view, savedInstanceState);

        questionView = view.findViewById(R.id.instabug_text_view_question);
        answerField = view.findViewById(R.id.instabug_edit_text_answer);

        if (answerField != null) {
            // The height comes from a dimen, but the bottom margin of 10 is raw pixels; the cast
            // requires a RelativeLayout parent.
            answerField.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.question_answer_text_height);
            ((RelativeLayout.LayoutParams) answerField.getLayoutParams()).bottomMargin = 10;
            if (getActivity() != null && questionView != null) {
                // On compact screens the question is capped at three lines.
                if (LayoutUtils.isCompactScreen(getActivity())) {
                    questionView.setMaxLines(3);
                }
            }
        }
    }

    @Override
    public final String getSurveyTitle() {
        // Whitespace-only or empty text gives null; otherwise the untrimmed text is returned, so "
        // hi " comes back as "  hi ".
        if (answerField != null && !answerField.getText().toString().trim().equals("")) {
            return answerField.getText().toString();
        }
        return null;
    }

    public final void showKeyboard() {
        if (getActivity() != null && answerField != null) {
            // Focus is requested first because showSoftInput works on the focused view.
            answerField.requestFocus();
            InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.showSoftInput(answerField, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps currentQuestion and the task fields across configuration
        // changes.
        setRetainInstance(true);
        if (getArguments() != null) {
            currentQuestion = (SurveyQuestion) getArguments().getSerializable("question");
        }
    }

    @Override
    public final void onDestroy() {
        // Drops the reference to the parent listener so it is not held after destruction.
        adapter = null;
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (answerField != null) {
            // Detaching this watcher stops edits to a dead view from reaching the question.
            answerField.removeTextChangedListener(this);
            if (focusTask != null) {
                // Removing the callback keeps the delayed task from running against a destroyed
                // view.
                answerField.removeCallbacks(focusTask);
                focusTask = null;
                answerField = null;
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        SurveyQuestion question = currentQuestion;
        if (question == null) {
            return;
        }

        // The answer is stored on this question first, so it is kept even when there is no parent
        // listener.
        question.setAnswer(s.toString());
        if (adapter != null) {
            // The adapter must be a SurveyListener, or this cast throws.
            SurveyListener parentFragment = (SurveyListener) adapter;
            if (parentFragment.survey != null
                    && parentFragment.survey.questions != null) {

                // keep the survey's copy of this question in step with the typed answer
                SurveyAnswers survey = parentFragment.survey;
                ((SurveyQuestion) survey.questions.get(parentFragment.indexOfQuestion(question.id))).setAnswer(question.answer);

                String answer = question.answer;

                // Whitespace counts as empty, so typing "   " disables submit just as clearing the
                // field does.
                boolean isEmpty = answer == null || answer.trim().isEmpty();

                // When the survey has a fixed submit state, typing never changes the button.
                if (!parentFragment.survey.hasFixedSubmitState()) {
                    parentFragment.setSubmitEnabled(!isEmpty);
                }
            }
        }
    }

    /**
     * Left empty; only the finished text in afterTextChanged matters.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Lets the root take focus in touch mode.
        view.setFocusableInTouchMode(true);

        if (currentQuestion != null
                && answerField != null
                && questionView != null) {
            String questionText = currentQuestion.title;
            if (questionText != null) {
                questionView.setText(questionText);
                // Marks the question text as the accessibility label of the answer field.
                ViewCompat.setLabelFor(questionView, answerField.getId());
            }

            answerField.setHint(getLocalizedString(R.string.instabug_str_hint_enter_your_answer));
            focusTask = new DispatchTask(this, 15, answerField);
            // The task runs 200 ms later on the answer field's queue.
            answerField.postDelayed(focusTask, 200);

            String questionAnswer = currentQuestion.answer;
            // Only a non-empty saved answer is restored into the field.
            if (questionAnswer != null
                    && !questionAnswer.isEmpty()
                    && answerField != null) {
                answerField.setText(currentQuestion.answer);
            }
        }
    }
}
