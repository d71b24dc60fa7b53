// Stand-in for the Instabug SDK's com.instabug.library.networkv2.RequestResponse (no registry
// serves the SDK): the status code, body and headers of one answer from the SDK's backend.
package com.instabug.library.networkv2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RequestResponse {
    private int responseCode;
    private Object responseBody;
    private Map<String, String> headers = Collections.emptyMap();

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * The body as text, or null when the answer had none.
     */
    public Object getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(Object responseBody) {
        this.responseBody = responseBody;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers == null ? Collections.<String, String>emptyMap() : new HashMap<>(headers);
    }

    @Override
    public String toString() {
        return "Response code: " + responseCode + ", body: " + responseBody;
    }
}
