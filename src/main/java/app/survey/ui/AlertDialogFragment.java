/*
 * Shows a survey's two rating prompts as plain alert dialogs built with SurveyAlertBuilder. Each
 * button gets a PresenterDialogClickListener whose action code picks the SurveyPresenter method
 * that runs: the feedback prompt uses codes 0 and 1, and the store prompt uses codes 2 and 3.
 */
package app.survey.ui;

import androidx.fragment.app.FragmentActivity;

import alerts.SurveyAlertBuilder;

public class AlertDialogFragment extends QuestionNavigatingDialog {
    public static final int NO_ID = 0;

    @Override // app.survey.ui.RatingView2
    public final void showRatingFeedbackDialog(String title, String firstOption, String secondOption) {
        FragmentActivity activity = getActivity();
        // With no host activity nothing is shown, so no presenter method can run from this prompt.
        if (activity != null) {
            SurveyAlertBuilder builder = new SurveyAlertBuilder(activity);
            builder.message = null;
            builder.title = title;
            // Not cancelable, so the dialog can only be closed by choosing one of its two buttons.
            builder.cancelable = false;
            PresenterDialogClickListener positiveListener = new PresenterDialogClickListener(this, 0);
            builder.positiveText = firstOption;
            builder.positiveListener = positiveListener;
            PresenterDialogClickListener negativeListener = new PresenterDialogClickListener(this, 1);
            builder.negativeText = secondOption;
            builder.negativeListener = negativeListener;
            builder.show();
        }
    }

    @Override // app.survey.ui.RatingView2
    public final void showStoreRatingDialog(String title, String firstOption, String secondOption) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            SurveyAlertBuilder builder = new SurveyAlertBuilder(activity);
            builder.message = null;
            builder.title = title;
            builder.cancelable = false;
            // Codes 2 and 3 lead to submitRating and closeSurvey, and they must match the switch
            // in PresenterDialogClickListener.
            PresenterDialogClickListener positiveListener = new PresenterDialogClickListener(this, 2);
            builder.positiveText = firstOption;
            builder.positiveListener = positiveListener;
            PresenterDialogClickListener negativeListener = new PresenterDialogClickListener(this, 3);
            builder.negativeText = secondOption;
            builder.negativeListener = negativeListener;
            builder.show();
        }
    }
}
