/*
 * Setters for three limits that RemoteConfigParser fills from remote JSON.
 */
package app.session4;

public interface SessionLimits {
    void setFatalHangThreshold(int i);

    void setAnrCountLimit(int i);

    void setNetworkFailureLimit(int i);
}
