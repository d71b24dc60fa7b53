/*
 * Records an SDK diagnostic event only after a chain of gates passes: ServiceLocator.isAndroidR(),
 * the SDK being enabled, the feature flag, the diagnostics config's enabled property and the
 * event's own condition provider. A passing event becomes an SdkEvent. It is saved through the
 * network manager from ComponentFactory only when the stack-trace check succeeds, recording is
 * enabled in the session cache and its key is in the allowed set, and each refusal writes a log
 * line instead. Once the gates pass, the closing "reported" message is logged whether or not the
 * save happened.
 */
package sdk.diagnostics;

import app.attrs.FeatureFlags;

import app.encoders.ReportUtils;

import app.instabug.core2.ServiceLocator;

import kotlin.jvm.internal.Intrinsics;

import app.settings2.InstabugSdk;

import logging.ViewBindings;

import app.tasks.TaskSuccessListener;

import sdk.diagnostics.config.DiagnosticsConfig;
import sdk.diagnostics.config.DiagnosticsConfigImpl;
import sdk.diagnostics.event.DiagnosticEvent;

import event.SdkEvent;

import java.util.Arrays;
import java.util.Set;

import app.config.ConfigProvider;

import logging.Logger2;

import providers.ComponentFactory;

public final class Diagnostics {
    public Diagnostics() {
    }

    public static void logEvent(DiagnosticEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (!ServiceLocator.isAndroidR()) {
            return;
        }

        // The config comes from a lazy holder, and its enabledDelegate value at properties[0] is
        // unboxed as a Boolean, as is the condition's provide() result, so both must yield
        // non-null Booleans.
        DiagnosticsConfigImpl config = (DiagnosticsConfigImpl) (DiagnosticsConfig) TaskSuccessListener.lazyConfig.getValue();
        config.getClass();
        if (InstabugSdk.isEnabled() && FeatureFlags.isFeatureEnabled()
                && (Boolean) config.enabledDelegate.getValue(config, DiagnosticsConfigImpl.properties[0])
                && (Boolean) ((ConfigProvider) event.condition).provide()) {
            String key = event.key;
            int count = event.count;
            synchronized (ComponentFactory.class) {
            }
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            Intrinsics.checkNotNullParameter(key, "key");
            SdkEvent sdkEvent = new SdkEvent(key, count);
            // Only calls coming from inside the SDK may record events
            if (!ReportUtils.hasInstabugFrameInSequence(stackTrace)) {
                Logger2.e("IBG-Core", "Please refrain from using IBGDiagnostics.logEventImmediately()() as it is a private API");
            } else {
                ComponentFactory factory = ComponentFactory.INSTANCE;
                if (!factory.createSessionCache().isRecordingEnabled()) {
                    Logger2.d("IBG-Core", "SDKEvent recording is DISABLED");
                } else {
                    Set allowedKeys = factory.createSessionCache().getAllowedKeys();
                    // A null allowed set rejects every key, just as a set without this key does,
                    // and the event is still logged as reported below.
                    if (allowedKeys != null && allowedKeys.contains(key)) {
                        Logger2.verbose("IBG-Core", Intrinsics.stringPlus("saving sdkEvent: ", sdkEvent));
                        factory.createTaskQueue();
                        // Because string literals are interned, every save that locks on this
                        // literal runs one at a time.
                        synchronized("sdk_events_lock") {
                            factory.createNetworkManager().save(sdkEvent);
                        }
                    } else {
                        Logger2.e("IBG-Core", "recording event with key: " + key + " is not allowed");
                    }
                }
            }

            // Arrays.copyOf builds the one-element varargs array, giving for example "SDK
            // diagnostic event X reported." where X is event.toString().
            String message = String.format("SDK diagnostic event %s reported.", Arrays.copyOf(new java.lang.Object[]{event.toString()}, 1));
            Intrinsics.checkNotNullExpressionValue(message, "format(this, *args)");
            ViewBindings.log(message);
        }
    }
}
