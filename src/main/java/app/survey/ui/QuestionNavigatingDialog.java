/*
 * Replaces the survey dialog with a TextQuestionFragment for a follow-up question;
 * SurveyPresenter.goToNextQuestion calls it.
 */
package app.survey.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.coroutines.launch.FragmentNavigator;
import app.survey.model.SurveyAnswers;
import app.survey.model.SurveyQuestion;
import app.survey.TextQuestionFragment;

public abstract class QuestionNavigatingDialog extends SurveyDialogFragment {
    @Override // app.survey.ui.SurveyDialogFragment
    public final void openQuestion(SurveyAnswers survey, SurveyQuestion question) {
        // This needs the parent fragment manager, so callers must check isAdded first, as
        // goToNextQuestion does.
        FragmentManager fragmentManager = getParentFragmentManager();
        Bundle arguments = new Bundle();
        arguments.putSerializable("survey", survey);
        arguments.putSerializable("question", question);
        TextQuestionFragment fragment = new TextQuestionFragment();
        fragment.setArguments(arguments);
        FragmentNavigator.navigateToFragment(fragmentManager, fragment, 0, 0);
    }
}
