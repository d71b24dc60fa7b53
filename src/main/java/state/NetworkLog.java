package state;

/**
 * One network request as the SDK's network-log table stores it: the request and response texts
 * and headers, the HTTP status, when it was made (date) and how long the response took (in
 * milliseconds). userModified is set when the app changed the log before it was stored.
 */
public final class NetworkLog {
    public String url;
    public String request;
    public String method;
    public String response;
    public int status;
    public String date;
    public String headers;
    public String responseHeaders;
    public long responseTime;
    public boolean userModified;
}
