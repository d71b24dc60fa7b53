package app.settings2;

import java.util.concurrent.Callable;

import app.exec.ThreadPools;
import logging.Logger2;

/**
 * Guards the SDK's public calls. A call made before the SDK is built is logged under its API name
 * and does nothing; a value asked for while the SDK is not enabled gives the caller's default.
 */
public final class ApiChecker {
    private static final String EXECUTOR = "API-executor";

    private ApiChecker() {
    }

    /**
     * Runs the action on the SDK's API executor, one call after another, once the SDK is built.
     * An exception from the action is logged and goes no further.
     */
    public static void runInExecutor(Runnable action, String apiName) {
        ThreadPools.execute(() -> {
            if (!checkBuilt(apiName)) {
                return;
            }
            try {
                action.run();
            } catch (Exception e) {
                Logger2.logError("IBG-Core", "Instabug failed to execute " + apiName + ": " + e.getMessage());
            }
        }, EXECUTOR);
    }

    /**
     * The value of the query when the SDK is built and enabled, else the default. A failing query
     * or a null answer also gives the default.
     */
    public static Object get(Callable query, Object defaultValue, String apiName) {
        if (!checkBuilt(apiName) || !InstabugSdk.isEnabled()) {
            return defaultValue;
        }
        try {
            Object value = query.call();
            return value != null ? value : defaultValue;
        } catch (Exception e) {
            Logger2.logError("IBG-Core", "Instabug failed to execute " + apiName + ": " + e.getMessage());
            return defaultValue;
        }
    }

    private static boolean checkBuilt(String apiName) {
        if (InstabugSdk.isBuilt()) {
            return true;
        }
        Logger2.logError("IBG-Core", "Instabug API " + apiName
                + " was called before the SDK is built. To build it, please call Instabug.Builder().build().");
        return false;
    }
}
