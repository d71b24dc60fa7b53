package app.tasks;

import android.content.Context;

import app.settings2.AppContextHolder;
import sdk.diagnostics.config.DiagnosticsConfigImpl;

/**
 * The SDK diagnostics' shared objects: lazyConfig is the diagnostics settings, read from the
 * SDK's "instabug" preferences when first needed (no preferences while there is no context).
 */
public final class TaskSuccessListener {
    public static final kotlin.Lazy lazyConfig = kotlin.LazyKt.lazy(() -> {
        Context context = AppContextHolder.getContext();
        return new DiagnosticsConfigImpl(context == null ? null : context.getSharedPreferences("instabug", Context.MODE_PRIVATE));
    });

    private TaskSuccessListener() {
    }
}
