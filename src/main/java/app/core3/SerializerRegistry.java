/*
 * Encoder configuration that keeps object encoders and value encoders in two maps keyed by class,
 * with DefaultSerializer.instance held as the fallback. Each registration returns the registry so
 * that calls can be chained.
 */
package app.core3;

import java.util.HashMap;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.config.EncoderConfig;

public final class SerializerRegistry implements EncoderConfig {
    public final HashMap serializers;
    public final HashMap cache;
    public final DefaultSerializer fallback;

    public SerializerRegistry(){
        this.serializers = new HashMap();
        this.cache = new HashMap();
        this.fallback = DefaultSerializer.instance;
    }

    @Override
    public final EncoderConfig registerEncoder(Class type, ObjectEncoder encoder) {

        // Registering the same class again overwrites its earlier object encoder.
        this.serializers.put(type, encoder);
        this.cache.remove(type);
        return this;
    }

    /**
     * A value encoder replaces any object encoder registered for the same type, and the reverse.
     */
    @Override
    public final EncoderConfig registerEncoder(Class type, ValueEncoder encoder) {
        this.cache.put(type, encoder);
        this.serializers.remove(type);
        return this;
    }
}
