/*
 * Session settings contract that adds getters and setters to SessionLimits. RemoteConfigParser
 * sets recording, interval, rate limit and session limit from remote JSON.
 */
package app.session4;

public interface SessionSettings extends SessionLimits {
    void setSessionLimit(int i);

    void setDeviceMonitoring(boolean z);

    long getSessionTimeout();

    void setRateLimit(int i);

    int getSessionLimit();

    void setSessionInterval(long j);

    int getMaxRetries();

    void setSessionRecording(boolean z);

    boolean isSessionRecording();

    void setPollInterval(long j);

    void setAutoCapture(boolean z);

    void setMaxBreadcrumbs(int i);

    void setMaxEvents(int i);

    boolean isDebugMode();
}
