package observers;

import disposable.ContinuationListener;

/**
 * The bundled RxJava's Observer, as NotificationLite names it: gets the upstream handle first,
 * then any number of values, then at most one of onError and onComplete.
 */
public interface Observer {
    void onSubscribe(ContinuationListener upstream);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
