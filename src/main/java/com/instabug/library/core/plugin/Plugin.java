package com.instabug.library.core.plugin;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

/**
 * One of the SDK's feature modules (crash reporting, surveys, chats, bug reporting, feature
 * requests, APM), as the plugin registry (PluginsManager) loads them by class name. init keeps the
 * application context; start and stop follow the SDK being resumed and paused.
 */
public abstract class Plugin implements app.plugins.CorePlugin {
    public WeakReference<Context> contextWeakReference;

    public void init(Context context) {
        this.contextWeakReference = new WeakReference<>(context);
    }

    /** The context given to init, or null before init or once it has been collected. */
    public Context getAppContext() {
        WeakReference<Context> reference = this.contextWeakReference;
        return reference == null ? null : reference.get();
    }

    public abstract void start(Context context);

    public abstract void stop();

    /** When the user last used this feature, in milliseconds since the epoch. */
    public abstract long getLastActivityTime();

    /**
     * The options this feature adds to the invocation prompt; ignoreBaseFeature asks for them even
     * when the feature itself is off.
     */
    public abstract ArrayList<PromptOption> getPluginOptions(boolean ignoreBaseFeature);

    /** The feature's rules for dropping old data; a feature that keeps none has none. */
    public Collection getDataDisposalPolicies() {
        return new ArrayList();
    }

    /** Tells the feature that the SDK's locale changed. A feature with no localized state ignores it. */
    public void onLocaleChanged(Locale oldLocale, Locale newLocale) {
    }

    /** The feature's state as the SDK last set it (0 when it is off). */
    public int state;

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
