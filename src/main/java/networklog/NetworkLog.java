package networklog;

/**
 * One network request the APM module logged: what was asked (method, url, headers, body sizes and
 * types), what came back (code, headers, body size and type, errors on either side), when it
 * started and how long it took (in microseconds, as stored), and on which network (carrier, radio).
 */
public final class NetworkLog {
    public long id;
    public String method;
    public String url;
    public String carrier;
    public String radio;
    public String errorMessage;
    public long requestBodySize;
    public String requestContentType;
    public String requestHeaders;
    public long responseBodySize;
    public int responseCode;
    public int clientSideErrorCode;
    public String responseContentType;
    public String responseHeaders;
    public long startTime;
    public long duration;
    public boolean executedInBackground;
    public boolean userModified;
    public String graphQlQueryName;
    public String grpcMethodName;
    public String serverSideErrorMessage;
    public String latencySpans;

    @Override
    public String toString() {
        return "NetworkLog{" + method + " " + url + " -> " + responseCode + ", " + duration + " us}";
    }
}
