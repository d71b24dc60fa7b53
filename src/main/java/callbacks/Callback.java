package callbacks;

/**
 * The two outcomes of an SDK operation that reports back: onVoidResult when it succeeded with
 * nothing to hand on, onReady with the value (or the failure) it ended with.
 */
public interface Callback {
    void onVoidResult(Object result);

    void onReady(Object result);
}
