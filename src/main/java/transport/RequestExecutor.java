package transport;

import network.Request;
import network.ResultListener;

/**
 * Sends requests of a feature: type picks how (1: a normal request), and the outcome goes to the
 * callback.
 */
public interface RequestExecutor {
    void doRequest(String feature, int type, Request request, ResultListener callback);
}
