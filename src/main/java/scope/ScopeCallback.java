package scope;

/**
 * Told when the scope that a message-consuming dispatcher runs in completes.
 */
public interface ScopeCallback {
    /** The scope completed; cause is null when it completed normally. */
    void onComplete(Throwable cause);
}
