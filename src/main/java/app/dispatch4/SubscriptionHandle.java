package app.dispatch4;

/**
 * The handle ReactiveHelper's observers get in onSubscribe: a bundled RxJava Disposable.
 */
public interface SubscriptionHandle extends ju.Disposable {
}
