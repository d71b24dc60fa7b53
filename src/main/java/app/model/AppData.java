/*
 * Immutable holder for one V3 session's app and device strings; nothing is validated, so any field
 * may be null.
 */
package app.model;

/**
 * The app and device fields of a V3 session.
 */
public final class AppData {
    public final String os;
    public final String device;
    public final String appVersion;
    public final String sdkVersion;
    public final String appToken;
    public final String locale;
    public final String screenSize;

    /**
     * All seven parameters are strings in field order, so swapped arguments compile and go
     * unnoticed.
     */
    public AppData(String os, String device, String appVersion, String sdkVersion, String appToken, String locale,
            String screenSize) {
        this.os = os;
        this.device = device;
        this.appVersion = appVersion;
        this.sdkVersion = sdkVersion;
        this.appToken = appToken;
        this.locale = locale;
        this.screenSize = screenSize;
    }
}
