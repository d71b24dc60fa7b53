package crash;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import android.content.Context;


import core.SdkContext;

import prefs.FeatureFlags;


public final class CrashPrefsSupplier extends Lambda implements Function0 {
    public static final CrashPrefsSupplier instance = new CrashPrefsSupplier(0);

    @Override
    public final Object invoke() {
        Context context = SdkContext.getContext();
        // Null when no SDK context is set yet, so callers must handle missing preferences.
        return context == null ? null : FeatureFlags.getPreferences(context, "instabug_crash");
    }

    public CrashPrefsSupplier(int arity) {
        super(arity);
    }
}
