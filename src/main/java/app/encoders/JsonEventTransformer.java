package app.encoders;

import com.google.android.datatransport.Transformer;

/**
 * Hands the JSON payload of the barcode library's log events to the transport: the payload is
 * already encoded, so it passes as it is.
 */
public final class JsonEventTransformer implements Transformer {
    public static final JsonEventTransformer INSTANCE = new JsonEventTransformer();

    @Override
    public final Object apply(Object obj) {
        // Only byte[] payloads are accepted; null passes through as null.
        return (byte[]) obj;
    }
}
