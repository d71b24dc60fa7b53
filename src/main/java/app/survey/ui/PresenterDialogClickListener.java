/*
 * Turns a dialog button press into one SurveyPresenter call, chosen by an action code fixed at
 * construction. AlertDialogFragment creates one listener per button. The presenter is read from
 * the fragment when the click happens, not when the listener is built.
 */
package app.survey.ui;

import android.content.DialogInterface;

public final class PresenterDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 submits the survey, 1 goes to the next question and 2 submits the rating; any other value
     * closes the survey.
     */
    public final int action;
    public final AlertDialogFragment fragment;

    public PresenterDialogClickListener(AlertDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0: {
                int noId = AlertDialogFragment.NO_ID;
                SurveyPresenter presenter = this.fragment.presenter;
                if (presenter != null) {
                    presenter.submitSurvey();
                    return;
                }
                return;
            }
            case 1: {
                int noId = AlertDialogFragment.NO_ID;
                SurveyPresenter presenter2 = this.fragment.presenter;
                if (presenter2 != null) {
                    presenter2.goToNextQuestion();
                    return;
                }
                return;
            }
            case 2: {
                int noId = AlertDialogFragment.NO_ID;
                SurveyPresenter presenter3 = this.fragment.presenter;
                if (presenter3 != null) {
                    presenter3.submitRating();
                    return;
                }
                return;
            }
            default: {
                int noId = AlertDialogFragment.NO_ID;
                SurveyPresenter presenter4 = this.fragment.presenter;
                if (presenter4 != null) {
                    presenter4.closeSurvey();
                    return;
                }
                return;
            }
        }
    }
}
