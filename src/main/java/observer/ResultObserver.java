package observer;

import disposable.ContinuationListener;

/**
 * The bundled RxJava's SingleObserver as subscription2 names it: gets the upstream handle, then
 * exactly one of onSuccess and onError.
 */
public interface ResultObserver {
    void onSubscribe(ContinuationListener upstream);

    void onSuccess(Object value);

    void onError(Throwable error);
}
