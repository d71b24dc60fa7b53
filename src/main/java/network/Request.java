/*
 * Keeps a built SDK request as fixed values. The constructor fills a missing HTTP method with GET
 * and turns each null parameter list into an empty one, so readers never need to null-check the
 * lists. getUrl derives the final address from the endpoint and the query parameters, and toString
 * pairs that address with the method.
 */
package network;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An SDK request as RequestBuilder left it: the lists are copied, so later changes to the
 * builder do not reach a built request. Query parameters are appended to the URL.
 */
public final class Request {
    public final String endpoint;
    public final String httpMethod;
    public final List<RequestHeader> requestHeaders;
    public final List<RequestHeader> queryParams;
    public final List<RequestHeader> bodyParams;
    public final String body;
    public final boolean multipart;
    public final File attachmentFile;
    public final boolean shouldRetry;
    public final boolean compressed;

    public Request(String endpoint, String httpMethod, List requestHeaders, List queryParams, List bodyParams,
            String body, boolean multipart, File attachmentFile, boolean shouldRetry, boolean compressed) {
        this.endpoint = endpoint;
        this.httpMethod = httpMethod == null ? "GET" : httpMethod;
        this.requestHeaders = copy(requestHeaders);
        this.queryParams = copy(queryParams);
        this.bodyParams = copy(bodyParams);
        this.body = body;
        this.multipart = multipart;
        this.attachmentFile = attachmentFile;
        this.shouldRetry = shouldRetry;
        this.compressed = compressed;
    }

    private static List<RequestHeader> copy(List list) {
        if (list == null) {
            return Collections.emptyList();
        }
        // Wrapping the copy as unmodifiable also stops readers of the request from changing its
        // lists.
        return Collections.unmodifiableList(new ArrayList<RequestHeader>(list));
    }

    /**
     * The endpoint with the query parameters appended, e.g. ".../features?page=2".
     */
    public String getUrl() {
        // A null endpoint stays null, and a request without query parameters keeps its endpoint
        // untouched.
        if (endpoint == null || queryParams.isEmpty()) {
            return endpoint;
        }
        Uri.Builder uri = Uri.parse(endpoint).buildUpon();
        for (RequestHeader param : queryParams) {
            // Uri.Builder percent-encodes each name and value as it appends them.
            uri.appendQueryParameter(param.name, String.valueOf(param.value));
        }
        return uri.build().toString();
    }

    @Override
    public String toString() {
        // With a null method and one parameter page=2, this gives "GET .../features?page=2".
        return httpMethod + " " + getUrl();
    }
}
