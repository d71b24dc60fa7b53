package app.store;

import android.content.Context;

import lazy.LazyValue;

public final class LazyPrefsHolder {

    public final Context context;
    public final LazyValue sharedPreferences;
    public final LazyValue editor;

    public LazyPrefsHolder(Context context) {
        // The context is set before the lambdas are built because the preferences lambda reads it;
        // the editor lambda reads sharedPreferences in turn.
        this.context = context;
        SettingsLazyInitializer sharedPreferencesLambda = new SettingsLazyInitializer(this, 1);
        sharedPreferences = new LazyValue(sharedPreferencesLambda);
        SettingsLazyInitializer editorLambda = new SettingsLazyInitializer(this, 0);
        editor = new LazyValue(editorLambda);
    }
}
