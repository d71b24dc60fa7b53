package observer;

/**
 * The bundled RxJava's Observer as subscription2 names it (observers.Observer): gets the upstream
 * handle first, then any number of values, then at most one of onError and onComplete.
 */
public interface TaskCompletionSource extends observers.Observer {
}
