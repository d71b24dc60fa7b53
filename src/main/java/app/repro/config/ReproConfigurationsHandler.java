/*
 * Applies remote crash configuration to repro settings and forwards repro modes. The "crashes"
 * object of a configuration JSON string goes to applyCrashConfig, which writes its "rsa" flag into
 * the screenshot-availability preference of ReproConfigurations. The outcome, or the recorded
 * error, then goes to ViewBindings.report. Mode maps pass unchanged to the delegate.
 */
package app.repro.config;

import java.util.Map;

import org.json.JSONObject;

import app.logs.Analytics;

import app.reactive.NullChecks;

import app.repro.ReproModesListener;

import app.repro.ReproRuntimeStateHandler;

import app.bindings.ViewBindings;

import crash.CrashFlags;

import kotlin.reflect.KProperty;

public final class ReproConfigurationsHandler implements ReproModesListener, ConfigurationsListener {
    public final ReproConfigurationsProvider configurationsProvider;
    public final ReproModesListener reproRuntimeStateHandlerDelegate;

    /**
     * Both collaborators must be non-null, and the provider must be a ReproConfigurations because
     * applyCrashConfig casts it.
     */
    public ReproConfigurationsHandler(ReproConfigurationsProvider configurationsProvider, ReproRuntimeStateHandler reproRuntimeStateHandlerDelegate) {
        NullChecks.checkParameterNotNull("configurationsProvider", configurationsProvider);
        NullChecks.checkParameterNotNull("reproRuntimeStateHandlerDelegate", reproRuntimeStateHandlerDelegate);
        this.configurationsProvider = configurationsProvider;
        this.reproRuntimeStateHandlerDelegate = reproRuntimeStateHandlerDelegate;
    }

    @Override
    public final void onConfigurationsReceived(String configurationsJsonString) {
        Object obj;
        try {
            if (configurationsJsonString != null) {
                // Only the "crashes" object matters: '{"crashes":{"rsa":false}}' reaches
                // applyCrashConfig, while '{}' leaves obj null and changes nothing.
                JSONObject jSONObjectOptJSONObject = new JSONObject(configurationsJsonString).optJSONObject("crashes");
                obj = jSONObjectOptJSONObject;
                if (obj != null) {
                    applyCrashConfig(jSONObjectOptJSONObject);
                } else {
                    obj = null;
                }
            } else {
                obj = null;
            }
        } catch (Throwable th) {
            // Any failure is caught here, such as malformed JSON or a failed cast in
            // applyCrashConfig, and its recorded result is reported instead.
            obj = Analytics.record(th);
        }
        ViewBindings.report(obj, "Error while parsing configurations", false);
    }

    public final void applyCrashConfig(JSONObject crashConfig) {
        // A missing "rsa" key leaves the stored preference untouched rather than resetting it.
        if (!crashConfig.has("rsa")) {
            crashConfig = null;
        }
        if (crashConfig != null) {
            // The CrashFlags.rsaAvailability default applies only when "rsa" exists but cannot be
            // read as a boolean.
            boolean zOptBoolean = crashConfig.optBoolean("rsa", ((Boolean) CrashFlags.rsaAvailability.getSecond()).booleanValue());
            ReproConfigurations reproConfigurations = (ReproConfigurations) this.configurationsProvider;
            KProperty configProperty = ReproConfigurations.delegatedProperties[0];
            Boolean value = zOptBoolean;
            reproConfigurations.reproScreenshotsAvailable.set(configProperty, value);
        }
    }

    @Override
    public final void onConfigurationsCleared() {
    }

    @Override
    public final void onModesReceived(Map modesMap) {
        NullChecks.checkParameterNotNull("modesMap", modesMap);
        this.reproRuntimeStateHandlerDelegate.onModesReceived(modesMap);
    }
}
