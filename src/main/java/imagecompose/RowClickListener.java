package imagecompose;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.functions.Function0;

/**
 * The image loader a composition supplies to the async images under it. Nothing is supplied by
 * default (null), and then the shared process-wide loader is used.
 */
public final class RowClickListener {
    public static final ProvidableCompositionLocal<Object> LOCAL_RESOLVER = CompositionLocalKt.staticCompositionLocalOf(new Function0<Object>() {
        @Override // kotlin.jvm.functions.Function0
        public Object invoke() {
            return null;
        }
    });

    private RowClickListener() {
    }
}
