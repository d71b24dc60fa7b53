package disposables;

/**
 * The bundled RxJava's Disposable as NotificationLite names it: the upstream handle that a
 * DisposableNotification carries to an observer's onSubscribe.
 */
public interface Disposable extends disposable.ContinuationListener {
}
