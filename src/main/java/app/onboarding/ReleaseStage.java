/*
 * Names three release stages in order: LIVE, BETA, DISABLED.
 */
package app.onboarding;

public enum ReleaseStage {
    LIVE,
    BETA,
    DISABLED
}
