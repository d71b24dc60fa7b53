package ibg.state;

import androidx.collection.SimpleArrayMap;

/**
 * One APM network log as stored in apm_network_log (one field a column), with the trace
 * attributes of apm_network_traces_attributes that share its log id. The request and response
 * bodies are what the session-replay mapper copies into a network log snapshot.
 */
public final class NetworkLogRecord {
    /** The row's log_id; the attributes table keys its rows by it (trace_id). */
    public long logId;
    public String method;
    public String url;
    public String carrier;
    public String radio;
    public String errorMessage;
    public long requestBodySize;
    public String requestContentType;
    /** The request headers as a JSON object text. */
    public String requestHeaders;
    public String requestBody;
    public long responseBodySize;
    public int responseCode;
    /** Set when the request failed on the device before any answer (0 otherwise). */
    public int clientSideErrorCode;
    public String responseContentType;
    /** The response headers as a JSON object text. */
    public String responseHeaders;
    public String response;
    /** When the request started, in microseconds. */
    public long startTime;
    public long duration;
    public boolean executedOnBackground;
    public boolean userModified;
    public String graphQlQueryName;
    public String grpcMethodName;
    public String serverSideErrorMessage;
    /** The latency spans of the request as JSON text, or null. */
    public String networkLatencySpans;
    /** The trace attributes (key to value), or null when the log has none. */
    public SimpleArrayMap attributes;

    @Override
    public String toString() {
        return "NetworkLogRecord{logId=" + logId + ", method=" + method + ", url=" + url + ", responseCode=" + responseCode
                + ", startTime=" + startTime + ", duration=" + duration + "}";
    }
}
