package json;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.config.EncoderConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * How objects are written as JSON: the encoder of each object type, the encoder of each value
 * type, the encoder used for any other type, and whether null fields are left out. Encoders are
 * registered like those of any Firebase encoder config; a type has either an object encoder or a
 * value encoder, the last one registered.
 */
public class LogOptions implements EncoderConfig<LogOptions> {
    public final Map<Class<?>, ObjectEncoder<?>> encoders = new HashMap<>();
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap<>();
    public ObjectEncoder<Object> fallbackEncoder;
    public boolean ignoreNulls;

    @Override
    public <U> LogOptions registerEncoder(Class<U> type, ObjectEncoder<? super U> encoder) {
        encoders.put(type, encoder);
        valueEncoders.remove(type);
        return this;
    }

    @Override
    public <U> LogOptions registerEncoder(Class<U> type, ValueEncoder<? super U> encoder) {
        valueEncoders.put(type, encoder);
        encoders.remove(type);
        return this;
    }
}
