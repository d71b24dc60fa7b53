/*
 * Reports whether an HTTP method name is anything other than "GET" or "HEAD"; "POST", for example,
 * returns true.
 */
package app.core3;

import app.reactive.NullChecks;

public abstract class HttpMethodKt {
    public static final boolean isNonIdempotent(String method) {
        NullChecks.checkParameterNotNull("method", method);
        return !NullChecks.areEqual(method, "GET") && !NullChecks.areEqual(method, "HEAD");
    }
}
