package app.survey.host;

/**
 * How a survey screen is shown: full screen as the first screen (PRIMARY), pushed over another
 * (SECONDARY), or as the partial sheet at the bottom (PARTIAL).
 */
public enum LoginMode {
    PRIMARY,
    SECONDARY,
    PARTIAL
}
