/*
 * Converts a stored network log record into a NetworkLogSnapshot. The request and response header
 * JSON strings are parsed into maps, and the URL, request body and response text are copied as
 * they are. Any exception, including JSON parse errors or a null record, is rethrown unchanged
 * through sneakyThrow. Checked exceptions therefore escape without being declared or wrapped.
 */
package app.networklog;

import java.util.LinkedHashMap;

import org.json.JSONObject;

import app.util.AppUtils;
import ibg.state.NetworkLogRecord;

/**
 * Maps a stored network log record to a {@link NetworkLogSnapshot}.
 */
public final class NetworkLogMapper {
    public static final NetworkLogMapper INSTANCE = new NetworkLogMapper();

    public static NetworkLogSnapshot toSnapshot(NetworkLogRecord apmNetworkLogRecord) {
        try {
            LinkedHashMap requestHeaders;
            LinkedHashMap responseHeaders;
            String requestHeadersJson = apmNetworkLogRecord.requestHeaders;
            // A null header string gives a null map, not an empty one; a non-null string must hold
            // a JSON object or the JSONObject constructor throws.
            if (requestHeadersJson == null) {
                requestHeaders = null;
            } else {
                requestHeaders = AppUtils.jsonToMap(new JSONObject(requestHeadersJson));
            }

            String responseHeadersJson = apmNetworkLogRecord.responseHeaders;
            if (responseHeadersJson == null) {
                responseHeaders = null;
            } else {
                responseHeaders = AppUtils.jsonToMap(new JSONObject(responseHeadersJson));
            }

            String url = apmNetworkLogRecord.url;
            String requestBody = apmNetworkLogRecord.requestBody;
            String response = apmNetworkLogRecord.response;
            NetworkLogSnapshot snapshot = new NetworkLogSnapshot();
            snapshot.url = url;
            snapshot.requestHeaders = requestHeaders;
            snapshot.requestBody = requestBody;
            snapshot.responseHeaders = responseHeaders;
            snapshot.response = response;
            return snapshot;
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw statement only marks this path as ending.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the given throwable unchanged, checked or not.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails at run time and the original
        // object is thrown.
        throw (T) thrown;
    }
}
