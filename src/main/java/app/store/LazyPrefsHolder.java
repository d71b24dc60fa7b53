/*
 * Holds a context and two lazy values built by SettingsLazyInitializer on first getValue(): the
 * private "instabug_minimal" preferences and an editor for them.
 */
package app.store;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyPrefsHolder {

    public final Context context;
    public final Lazy sharedPreferences;
    public final Lazy editor;

    public LazyPrefsHolder(Context context) {
        this.context = context;
        SettingsLazyInitializer sharedPreferencesLambda = new SettingsLazyInitializer(this, 1);
        sharedPreferences = LazyKt.lazy(sharedPreferencesLambda);
        // Building the editor reads sharedPreferences, so the first editor use also opens the
        // preferences.
        SettingsLazyInitializer editorLambda = new SettingsLazyInitializer(this, 0);
        editor = LazyKt.lazy(editorLambda);
    }
}
