package modules;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Looks up a Google Play services optional module: request gives the module's remote version
 * (0 when it is not installed), which also tells Play services that the module is wanted.
 */
public final class ModuleLoader {
    private ModuleLoader() {
    }

    public static int request(Context context, String moduleId, boolean requestStaging) {
        return DynamiteModule.zza(context, moduleId, requestStaging);
    }
}
