package coresettings;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The SDK core's own preferences (the "instabug" preferences file of the app), read and written
 * while the SDK is built; the editor is made on first use.
 */
public final class CorePreferences {
    public final SharedPreferences preferences;
    /** The preferences' editor (a SharedPreferences.Editor), made when first asked for. */
    public final Lazy editor;

    public CorePreferences(Context context) {
        this.preferences = context.getSharedPreferences("instabug", Context.MODE_PRIVATE);
        this.editor = LazyKt.lazy(preferences::edit);
    }
}
