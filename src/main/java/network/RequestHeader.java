/*
 * Name and value pair used both for HTTP headers and for request parameters.
 */
package network;

import java.io.Serializable;

public final class RequestHeader implements Serializable {
    public final String name;
    public final Object value;

    public RequestHeader(String name, Object value) {
        this.name = name;
        this.value = value;
    }

}
