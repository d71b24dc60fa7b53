/*
 * Builds one Firebase protobuf encoder from per-class object encoders, per-class value encoders
 * and an optional fallback, then reuses it for every call to format, which turns a log event into
 * protobuf bytes.
 */
package logging;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.proto.ProtobufEncoder;

import java.util.Map;

/**
 * Writes a log event as protocol buffer bytes with the encoders of its types, through the
 * Firebase protobuf encoder.
 */
public final class LogEncoder {
    private final ProtobufEncoder encoder;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public LogEncoder(Map objectEncoders, Map valueEncoders, ObjectEncoder fallback) {
        ProtobufEncoder.Builder builder = ProtobufEncoder.builder();
        // Each key must be a Class and each value an ObjectEncoder, or the casts throw.
        for (Object entry : objectEncoders.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            builder.registerEncoder((Class) e.getKey(), (ObjectEncoder) e.getValue());
        }
        for (Object entry : valueEncoders.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            builder.registerEncoder((Class) e.getKey(), (ValueEncoder) e.getValue());
        }
        // A null fallback means no fallback encoder is registered.
        if (fallback != null) {
            builder.registerFallbackEncoder(fallback);
        }
        this.encoder = builder.build();
    }

    public byte[] format(Object event) {
        return encoder.encode(event);
    }
}
