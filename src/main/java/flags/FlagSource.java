package flags;

import android.content.Context;
import android.content.SharedPreferences;

import app.settings2.InstabugSdk;

/**
 * The surveys' settings store: the "instabug_survey" preferences and their editor, holding the
 * announcements' fetch time and retrieved locale and the resolved country. One shared instance,
 * made once the SDK has a context; null before that.
 */
public final class FlagSource {
    public static volatile FlagSource instance;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public FlagSource(Context context) {
        this.preferences = context.getSharedPreferences("instabug_survey", Context.MODE_PRIVATE);
        this.editor = preferences.edit();
    }

    /** The shared store, or null while the SDK has no context. */
    public static FlagSource getInstance() {
        if (instance == null) {
            synchronized (FlagSource.class) {
                Context context = InstabugSdk.getContext();
                if (instance == null && context != null) {
                    instance = new FlagSource(context);
                }
            }
        }
        return instance;
    }
}
