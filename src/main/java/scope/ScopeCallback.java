package scope;

/**
 * Told when the scope that a message-consuming dispatcher runs in completes.
 */
public interface ScopeCallback {
}
