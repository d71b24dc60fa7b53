/*
 * A shared zero-argument function that opens the "instabug_crash" shared preferences in private
 * mode, using the context held by AppContextHolder.
 */
package crash;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import android.content.Context;


import app.settings2.AppContextHolder;



public final class CrashPrefsSupplier extends Lambda implements Function0 {
    public static final CrashPrefsSupplier instance = new CrashPrefsSupplier(0);

    @Override
    public final Object invoke() {
        Context context = AppContextHolder.getContext();
        // Yields null rather than throwing when AppContextHolder has no context.
        return context == null ? null : context.getSharedPreferences("instabug_crash", Context.MODE_PRIVATE);
    }

    /**
     * The shared instance passes arity 0, matching Function0.
     */
    public CrashPrefsSupplier(int arity) {
        super(arity);
    }
}
