/*
 * Receives the user's choice from a survey dialog: accept, decline or skip.
 */
package app.survey.ui;

public interface SurveyActionListener {
    void onAccept();

    void onDecline();

    void onSkip();
}
