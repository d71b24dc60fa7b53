package transport;

import com.google.android.datatransport.Encoding;

/**
 * The encoding a transport's payloads are sent in, by name ("json", "proto"); toEncoding gives
 * the served data transport's Encoding of that name.
 */
public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }

    public Encoding toEncoding() {
        return Encoding.of(name);
    }
}
