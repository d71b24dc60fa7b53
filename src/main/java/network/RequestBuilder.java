/*
 * Collects the URL, method, headers, parameters, body and flags, then turns them into a Request.
 * Construction seeds the OS, OS version and SDK version headers, addParam sorts each parameter by
 * HTTP method, and build adds the token header last. Set httpMethod before adding parameters.
 */
package network;

import android.os.Build;

import app.data2.AppDispatcher;

import java.io.File;
import java.util.ArrayList;

public final class RequestBuilder {

    public String url;
    public String httpMethod;
    public ArrayList requestHeaders;
    public ArrayList queryParams;
    public ArrayList bodyParams;
    public String body;
    public boolean multipart;
    public File attachmentFile;
    public boolean shouldRetry = true;
    public boolean compressed = false;
    /** Whether the request carries the app token header (IBG-APP-TOKEN); on unless a request opts out. */
    public boolean authorized = true;
    public AppTokenProvider tokenProvider = new AppDispatcher(6, null);
    public DeviceInfo deviceInfo;

    public RequestBuilder() {
        addHeader(new RequestHeader("IBG-OS", "android"));
        addHeader(new RequestHeader("IBG-OS-VERSION", Build.VERSION.RELEASE));
        addHeader(new RequestHeader("IBG-SDK-VERSION", "12.0.0"));
    }

    /**
     * Creates the list on first use; because the constructor adds headers, requestHeaders is never
     * null once construction has finished.
     */
    public final void addHeader(RequestHeader header) {
        if (requestHeaders == null) {
            requestHeaders = new ArrayList<>();
        }
        requestHeaders.add(header);
    }

    /**
     * GET and DELETE parameters go to the query, every other method sends them in the body, and a
     * null httpMethod silently drops the parameter.
     */
    public final void addParam(RequestHeader param) {
        if (httpMethod != null) {
            if (!httpMethod.equals("GET") && !httpMethod.equals("DELETE")) {
                if (bodyParams == null) {
                    bodyParams = new ArrayList<>();
                }
                bodyParams.add(param);
            } else {
                if (queryParams == null) {
                    queryParams = new ArrayList<>();
                }
                queryParams.add(param);
            }
        }
    }

    public final Request build() {
        // The token is fetched even when authorized is false, and each call to build appends
        // another token header to the same list.
        String token = tokenProvider.provideToken();
        if (authorized && token != null) {
            addHeader(new RequestHeader("IBG-APP-TOKEN", token));
        }

        return new Request(url, httpMethod, requestHeaders, queryParams, bodyParams, body, multipart, attachmentFile, shouldRetry, compressed);
    }
}
