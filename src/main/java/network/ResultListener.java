/*
 * Callback that receives either an untyped result or an untyped error.
 */
package network;

public interface ResultListener {
    void onSuccess(Object result);

    void onError(Object runnableThrowable);
}
