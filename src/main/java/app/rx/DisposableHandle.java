package app.rx;

/**
 * A subscription that can be cancelled; once disposed it stays disposed.
 */
public interface DisposableHandle {
    void dispose();

    boolean isDisposed();
}
