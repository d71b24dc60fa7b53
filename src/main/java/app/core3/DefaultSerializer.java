package app.core3;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * The fallback encoder for a type that has none registered: encoding such a value fails.
 */
public final class DefaultSerializer implements ObjectEncoder {

    public static final DefaultSerializer instance = new DefaultSerializer();

    @Override
    public void encode(Object value, Object context) {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
