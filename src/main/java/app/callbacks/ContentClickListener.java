package app.callbacks;

/**
 * Receives the result of a capture (e.g. the list of captured view nodes).
 */
public interface ContentClickListener {
    void onResult(Object result);
}
