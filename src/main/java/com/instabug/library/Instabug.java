package com.instabug.library;

import app.screenrecord.DispatchTask;
import app.settings2.ApiChecker;
import app.store.SdkSettings;

/**
 * The SDK's public entry class. Each call goes through {@link ApiChecker}: it runs on the SDK's API
 * executor once the SDK is built, and is only logged before that.
 */
public final class Instabug {
    private Instabug() {
    }

    /**
     * Sets a user attribute sent with reports. A null value is logged and the attribute skipped
     * (see DispatchTask's attribute branch).
     */
    public static void setUserAttribute(String key, String value) {
        ApiChecker.runInExecutor(new DispatchTask(key, value), "Instabug.setUserAttribute");
    }

    /** Sets the SDK's primary colour (an ARGB int). */
    public static void setPrimaryColor(int color) {
        ApiChecker.runInExecutor(() -> SdkSettings.getInstance().primaryColor = color, "Instabug.setPrimaryColor");
    }
}
