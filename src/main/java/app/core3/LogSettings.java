package app.core3;

/**
 * The values of an ML Kit log event's request header while they are being gathered: who is
 * logging (app id and version, device model, locale and region, platform) and how (debug and beta
 * mode, whether logging is on, verbose output, sample rate, retry count). Values not set stay
 * null; RequestConfig takes a snapshot of them.
 */
public final class LogSettings {
    public String appId;
    public String appVersion;
    public String deviceModel;
    public String locale;
    public String region;
    public Object platform;
    public Boolean debugMode;
    public Boolean betaMode;
    public Boolean enabled;
    public Boolean verbose;
    public Integer sampleRate;
    public Integer retryCount;
}
