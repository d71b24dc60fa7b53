package mlkit;

import android.content.Context;

import com.google.mlkit.common.sdkinternal.SharedPrefManager;

/**
 * ML Kit's shared preferences component as the logging setup sees it: initialize() reads (and on
 * first use creates) the SDK instance id that ML Kit keeps in its preference file.
 */
public class InitComponent extends SharedPrefManager {
    public InitComponent(Context context) {
        super(context);
    }

    public String initialize() {
        return getMlSdkInstanceId();
    }
}
