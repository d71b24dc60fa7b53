package app.api;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import app.callback.ResultConsumer;
import app.network.ResultCallback;

import com.good2go.app.R;

public final class ApiClient {
    public static ApiService service;

    /** The ApiService this injected client hands out (the same one as {@link #service}). */
    public final ApiService api;

    public ApiClient(ApiService api) {
        this.api = api;
        service = api;
    }

    /** The app's one ApiService, set when ApiClientBuilder builds the client. */
    public static ApiService getService() {
        ApiService apiService = service;
        if (apiService == null) {
            throw new kotlin.UninitializedPropertyAccessException("lateinit property rtService has not been initialized");
        }
        return apiService;
    }

    /** Registers the push token for this device with the backend. */
    public static final void registerForNotifications(Context context, String token, final ResultConsumer resultConsumer) {
        // The platform string comes from app resources, so each build flavor can report its own
        // value.
        String platform = context.getString(R.string.platform);
        ContentResolver contentResolver = context.getContentResolver();
        // device_uid is the Settings.Secure ANDROID_ID of this device. The same value identifies
        // the device for this call.
        getService().registerNotifications(token, platform, Settings.Secure.getString(contentResolver, "android_id")).enqueue(new ResultCallback(4, resultConsumer));
    }
}
