package app.session4;

/**
 * The sessions' settings as the SDK's backend last sent them (RemoteConfigParser writes them);
 * until then each holds the default that the parser also uses for a missing key. They are kept for
 * the life of the process.
 */
public final class DefaultSessionSettings implements SessionSettings {
    public static final DefaultSessionSettings instance = new DefaultSessionSettings();

    private volatile int sessionLimit = 100;
    private volatile int rateLimit = 10;
    private volatile long sessionInterval = 360L;
    private volatile boolean sessionRecording = false;
    private volatile boolean deviceMonitoring = false;
    private volatile long pollInterval = 0L;
    private volatile boolean autoCapture = false;
    private volatile int maxBreadcrumbs = 0;
    private volatile int maxEvents = 0;
    private volatile int networkFailureLimit = 100;
    private volatile int anrCountLimit = 100;
    private volatile int fatalHangThreshold = 100;

    @Override
    public void setSessionLimit(int i) {
        this.sessionLimit = i;
    }

    @Override
    public int getSessionLimit() {
        return this.sessionLimit;
    }

    @Override
    public void setDeviceMonitoring(boolean z) {
        this.deviceMonitoring = z;
    }

    /** How long, in seconds, a session may stay idle before it ends: the session interval. */
    @Override
    public long getSessionTimeout() {
        return this.sessionInterval;
    }

    @Override
    public void setRateLimit(int i) {
        this.rateLimit = i;
    }

    /** How many times a rate-limited sync is tried again: the rate limit the backend sent. */
    @Override
    public int getMaxRetries() {
        return this.rateLimit;
    }

    @Override
    public void setSessionInterval(long j) {
        this.sessionInterval = j;
    }

    @Override
    public void setSessionRecording(boolean z) {
        this.sessionRecording = z;
    }

    @Override
    public boolean isSessionRecording() {
        return this.sessionRecording;
    }

    @Override
    public void setPollInterval(long j) {
        this.pollInterval = j;
    }

    @Override
    public void setAutoCapture(boolean z) {
        this.autoCapture = z;
    }

    @Override
    public void setMaxBreadcrumbs(int i) {
        this.maxBreadcrumbs = i;
    }

    @Override
    public void setMaxEvents(int i) {
        this.maxEvents = i;
    }

    /** Debug mode is the device-monitoring switch ("dme"). */
    @Override
    public boolean isDebugMode() {
        return this.deviceMonitoring;
    }

    @Override
    public void setFatalHangThreshold(int i) {
        this.fatalHangThreshold = i;
    }

    @Override
    public void setAnrCountLimit(int i) {
        this.anrCountLimit = i;
    }

    @Override
    public void setNetworkFailureLimit(int i) {
        this.networkFailureLimit = i;
    }

    public int getFatalHangThreshold() {
        return this.fatalHangThreshold;
    }

    public int getAnrCountLimit() {
        return this.anrCountLimit;
    }

    public int getNetworkFailureLimit() {
        return this.networkFailureLimit;
    }
}
