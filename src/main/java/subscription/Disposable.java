/*
 * A single-method contract for releasing something, implemented by CompositeDisposable and
 * Unsubscriber.
 */
package subscription;

public interface Disposable {
    void dispose();
}
