/*
 * Callbacks for receiving a configuration string or having configurations cleared.
 */
package app.repro.config;

public interface ConfigurationsListener {
    void onConfigurationsCleared();

    void onConfigurationsReceived(String key);
}
