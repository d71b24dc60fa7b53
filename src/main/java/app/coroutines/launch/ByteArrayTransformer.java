/*
 * Identity transformer for transport payloads: apply casts the object to byte[] and returns it
 * unchanged.
 */
package app.coroutines.launch;

import com.google.android.datatransport.Transformer;

public final class ByteArrayTransformer implements Transformer {
    public static final ByteArrayTransformer INSTANCE = new ByteArrayTransformer();

    @Override
    public final Object apply(Object obj) {
        return (byte[]) obj;
    }
}
