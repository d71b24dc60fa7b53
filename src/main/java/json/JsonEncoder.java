package json;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/**
 * Writes objects as JSON with the given encoders, through the Firebase JSON data encoder. Made on
 * a writer, encode takes the object and finish writes it out and closes the JSON document, so
 * finish must come before output is flushed. Made on options alone, toJsonString gives the text.
 */
public final class JsonEncoder {
    public final Writer output;
    private final JsonDataEncoderBuilder builder = new JsonDataEncoderBuilder();
    private Object pending;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public JsonEncoder(Writer output, Map<Class<?>, ObjectEncoder<?>> encoders,
                       Map<Class<?>, ValueEncoder<?>> valueEncoders, ObjectEncoder<Object> fallbackEncoder,
                       boolean ignoreNulls) {
        this.output = output;
        for (Map.Entry<Class<?>, ObjectEncoder<?>> entry : encoders.entrySet()) {
            builder.registerEncoder((Class) entry.getKey(), (ObjectEncoder) entry.getValue());
        }
        for (Map.Entry<Class<?>, ValueEncoder<?>> entry : valueEncoders.entrySet()) {
            builder.registerEncoder((Class) entry.getKey(), (ValueEncoder) entry.getValue());
        }
        if (fallbackEncoder != null) {
            builder.registerFallbackEncoder(fallbackEncoder);
        }
        builder.ignoreNullValues(ignoreNulls);
    }

    /** An encoder of the given options (kind 19: a log event writer) without a writer of its own. */
    public JsonEncoder(int kind, LogOptions options) {
        this(null, options.encoders, options.valueEncoders, options.fallbackEncoder, options.ignoreNulls);
    }

    public void encode(Object value) {
        this.pending = value;
    }

    public void finish() throws IOException {
        builder.build().encode(pending, output);
    }

    /** The object as JSON text. */
    public String toJsonString(Object value) {
        return builder.build().encode(value);
    }
}
