package events;

/**
 * What happened to a survey: it was shown, dismissed, submitted, or its user was sent to rate the
 * app in the store.
 */
public enum SurveyEventType {
    SHOW,
    DISMISS,
    SUBMIT,
    RATE
}
