/*
 * Encodes a Map.Entry as two fields of the encoder context: the key under
 * ProtoWriter.KEY_DESCRIPTOR, then the value under VALUE_DESCRIPTOR.
 */
package app.core3;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    public static final MapEntryEncoder INSTANCE = new MapEntryEncoder();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Any value that is not a Map.Entry fails this cast with a ClassCastException.
        Map.Entry entry = (Map.Entry) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        Charset charset = ProtoWriter.UTF_8;
        Object key = entry.getKey();
        objectEncoderContext.add(ProtoWriter.KEY_DESCRIPTOR, key);
        objectEncoderContext.add(ProtoWriter.VALUE_DESCRIPTOR, entry.getValue());
    }
}
