package requests;

/**
 * A request in flight that its owner can call off: cancelRequest stops it, and no answer is
 * delivered afterwards.
 */
public interface Cancellable {
    void cancelRequest();
}
