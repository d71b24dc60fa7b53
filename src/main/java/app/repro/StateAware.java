package app.repro;

/**
 * A repro feature that follows the repro state: bind hands it the provider it reads that state
 * from; hasPending says whether any report type currently wants the feature on.
 */
public interface StateAware {
    void bind(TaskCompletionSource configProvider);

    boolean hasPending();
}
