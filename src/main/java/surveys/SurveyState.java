package surveys;

/**
 * Where a survey's answers are in their upload: none yet, ready to be sent, or sent.
 */
public enum SurveyState {
    NOT_AVAILABLE,
    READY_TO_SEND,
    SYNCED
}
