package app.repro;

/**
 * What the repro-steps configuration says about capturing: whether the user's steps are recorded
 * and whether screenshots are taken along with them. The state selectors read one of the two.
 */
public interface TaskCompletionSource extends DeferredKey {
    boolean getStepsState();

    boolean getScreenshotsState();
}
