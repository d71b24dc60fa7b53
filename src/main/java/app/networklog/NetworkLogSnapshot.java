/*
 * Mutable holder for one network log entry, with equality, hashing and text built from all five
 * fields in a fixed order. Equality compares each field with a null-safe equals, so maps match by
 * their entries and two all-null snapshots are equal. Changing a field after storing a snapshot in
 * a hash-based collection changes its hash.
 */
package app.networklog;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class NetworkLogSnapshot {
    /**
     * The Request URL.
     */
    public String url;
    /**
     * Request Headers.
     */
    public Map requestHeaders;
    /**
     * Request Body.
     */
    public String requestBody;
    /**
     * Response Headers.
     */
    public Map responseHeaders;
    /**
     * The Response.
     */
    public String response;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof NetworkLogSnapshot)) {
            return false;
        }
        NetworkLogSnapshot other = (NetworkLogSnapshot) o;
        String otherUrl = other.url;


        if (!Intrinsics.areEqual(this.url, otherUrl)) return false;
        if (!Intrinsics.areEqual(this.requestHeaders, other.requestHeaders)) return false;
        if (!Intrinsics.areEqual(this.requestBody, other.requestBody)) return false;
        if (!Intrinsics.areEqual(this.responseHeaders, other.responseHeaders)) return false;
        if (!Intrinsics.areEqual(this.response, other.response)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        String urlValue = this.url;
        // Each field's hash, 0 when null, is added to a running total that is multiplied by 31
        // before the next field: (((u*31 + rh)*31 + rb)*31 + sh)*31 + r. With only url set the
        // result is url.hashCode() * 31^4, and int overflow simply wraps.
        int urlHashCode = (urlValue == null ? 0 : urlValue.hashCode()) * 31;
        Map requestHeadersValue = this.requestHeaders;
        int requestHeadersHashCode = ((urlHashCode + (requestHeadersValue == null ? 0 : requestHeadersValue.hashCode())) * 31);
        String requestBodyValue = this.requestBody;
        int requestBodyHashCode = ((requestHeadersHashCode + (requestBodyValue == null ? 0 : requestBodyValue.hashCode())) * 31);
        Map responseHeadersValue = this.responseHeaders;
        int responseHeadersHashCode = ((requestBodyHashCode + (responseHeadersValue == null ? 0 : responseHeadersValue.hashCode())) * 31);
        String responseValue = this.response;
        int result = (responseHeadersHashCode + (responseValue == null ? 0 : responseValue.hashCode()));
        return result;
    }

    @Override
    public final String toString() {
        // Header maps print through their own toString, bodies and response appear in full, and
        // null fields print as null.
        return "NetworkLogSnapshot(url=" + this.url + ", requestHeaders=" + this.requestHeaders + ", requestBody=" + this.requestBody + ", responseHeaders=" + this.responseHeaders + ", response=" + this.response + ')';
    }
}
