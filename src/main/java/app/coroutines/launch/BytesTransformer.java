/*
 * Transport transformer whose apply casts its input to byte[] and returns that same array.
 */
package app.coroutines.launch;

import com.google.android.datatransport.Transformer;

public final class BytesTransformer implements Transformer {
    public static final BytesTransformer INSTANCE = new BytesTransformer();

    @Override
    public final Object apply(Object obj) {
        return (byte[]) obj;
    }
}
