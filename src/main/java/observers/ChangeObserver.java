package observers;

import java.util.Map;

/**
 * Runs as a task, and is told the network response of the upload it started: the status code,
 * the error if the request failed, the body and the response headers.
 */
public interface ChangeObserver extends Runnable {
    void onResponse(String tag, int statusCode, Throwable error, byte[] response, Map headers);
}
