/*
 * Handles a click on a survey dialog button. It dismisses the dialog, then passes an accept or a
 * decline to a SurveyActionListener, chosen by an action code fixed at construction.
 */
package app.survey.ui;

import android.view.View;

import android.app.Dialog;

public final class SurveyDialogClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;
    public final SurveyActionListener listener;

    public SurveyDialogClickListener(Dialog dialog, SurveyActionListener listener, int action) {
        this.action = action;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selectedAction = this.action;
        SurveyActionListener surveyActionListener = this.listener;
        Dialog dialog = this.dialog;
        // Action 0 accepts, any other action declines.
        switch (selectedAction) {
            case 0:
                // The dialog is dismissed before the listener is told, so it closes even when the
                // listener is null.
                dialog.dismiss();
                if (surveyActionListener != null) {
                    surveyActionListener.onAccept();
                }
                break;
            // Every value other than 0, negative ones included, lands here.
            default:
                dialog.dismiss();
                if (surveyActionListener != null) {
                    surveyActionListener.onDecline();
                }
                break;
        }
    }
}
