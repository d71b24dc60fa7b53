/*
 * Immutable snapshot of request settings, copied field by field from a LogSettings builder. It
 * holds app and device identity strings, locale and region, a platform value, three optional flags
 * and two optional counts. The boxed Boolean and Integer fields stay null wherever the builder's
 * values are null.
 */
package app.core3;

public final class RequestConfig {
    public final String appId;
    public final String appVersion;
    public final String deviceModel;
    public final String locale;
    public final String region;
    public final ActivityResultCallback platform;
    public final Boolean debugMode;
    public final Boolean enabled;
    public final Boolean betaMode;
    public final Integer sampleRate;
    public final Integer retryCount;

    public RequestConfig(LogSettings builder) {
        this.appId = builder.appId;
        this.appVersion = builder.appVersion;
        this.locale = builder.locale;
        this.region = builder.region;
        // The builder's platform value is cast to ActivityResultCallback, so any other non-null
        // type fails here with ClassCastException.
        this.platform = (ActivityResultCallback) builder.platform;
        this.deviceModel = builder.deviceModel;
        this.debugMode = builder.debugMode;
        this.betaMode = builder.betaMode;
        this.enabled = builder.enabled;
        this.sampleRate = builder.sampleRate;
        this.retryCount = builder.retryCount;
    }
}
