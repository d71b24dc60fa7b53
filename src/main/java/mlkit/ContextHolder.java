package mlkit;

import android.content.Context;

import com.google.mlkit.common.sdkinternal.CommonUtils;

/** Reads the app details that ML Kit's logging records: init gives the app's version name. */
public final class ContextHolder {
    private ContextHolder() {
    }

    public static String init(Context context) {
        return CommonUtils.getAppVersion(context);
    }
}
