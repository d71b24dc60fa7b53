package app.core3;

import com.google.android.datatransport.Transformer;

/**
 * Hands the JSON payload of the ML Kit common library's log events to the transport: the
 * payload is already encoded, so it passes as it is.
 */
public final class JsonPayloadTransformer implements Transformer {
    public static final JsonPayloadTransformer INSTANCE = new JsonPayloadTransformer();

    @Override
    public final Object apply(Object obj) {
        // Only byte[] payloads are accepted; null passes through as null.
        return (byte[]) obj;
    }
}
