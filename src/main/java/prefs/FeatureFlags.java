package prefs;

import android.content.Context;

import store.PreferenceStore;

/**
 * Hands out the SDK's named preference files.
 */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    /** The private preference file name of context's application, or null without a context. */
    public static PreferenceStore getPreferences(Context context, String name) {
        if (context == null) {
            return null;
        }
        return new PreferenceStore(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
