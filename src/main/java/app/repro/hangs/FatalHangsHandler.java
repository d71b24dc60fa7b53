package app.repro.hangs;

import org.json.JSONObject;

import app.cache.CacheRegistry;
import app.core3.ErrorLogger;
import app.repro.config.ConfigurationsListener;
import checks.Preconditions;
import logging.Logger2;

/**
 * Applies the fatal hangs part of the features response to the fatal hangs settings (the ones
 * CacheRegistry.firstProvider holds): in the "crashes" object, "fatal_hangs" gives whether fatal
 * hangs are available and "fatal_hangs_sensitivity" the milliseconds the main thread must be
 * blocked before a hang counts as fatal (the keys the settings store them under, less their
 * suffix). A key that is missing leaves its stored value as it is.
 */
public final class FatalHangsHandler implements ConfigurationsListener {

    @Override
    public void onConfigurationsCleared() {
    }

    @Override
    public void onConfigurationsReceived(String str) {
        if (str == null) {
            return;
        }
        Throwable failure = null;
        try {
            JSONObject crashes = new JSONObject(str).optJSONObject("crashes");
            if (crashes != null) {
                FatalHangsSettings settings = (FatalHangsSettings) CacheRegistry.firstProvider.getValue();
                if (crashes.has("fatal_hangs")) {
                    settings.setFatalHangsEnabled(crashes.optBoolean("fatal_hangs"));
                }
                if (crashes.has("fatal_hangs_sensitivity")) {
                    settings.setFatalHangsSensitivity(crashes.optLong("fatal_hangs_sensitivity"));
                }
            }
        } catch (Throwable t) {
            failure = t;
        }
        // Parse errors are logged and reported, never rethrown.
        if (failure != null) {
            String message = Preconditions.formatError("Something went wrong while parsing fatal hangs configurations from features response", failure);
            ErrorLogger.report(0, message, failure);
            Logger2.error("IBG-CR", message, failure);
        }
    }
}
