package crash;

import android.content.Context;

import function.FunctionLambda;

import core.SdkContext;

import prefs.FeatureFlags;

import config.ConfigProvider;

public final class CrashPrefsSupplier extends FunctionLambda implements ConfigProvider {
    public static final CrashPrefsSupplier instance = new CrashPrefsSupplier(0);

    @Override
    public final Object getCrashPreferences() {
        Context context = SdkContext.getContext();
        // Null when no SDK context is set yet, so callers must handle missing preferences.
        return context == null ? null : FeatureFlags.getPreferences(context, "instabug_crash");
    }

    public CrashPrefsSupplier(int arity) {
        super(arity);
    }
}
