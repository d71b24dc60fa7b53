package app.feedback;

import android.content.res.Configuration;
import base.TypedHolder;

/**
 * configuration is null until something assigns it.
 */
public final class ConfigurationHolder extends TypedHolder {
    public static ConfigurationHolder instance;
    public Configuration configuration;

    public ConfigurationHolder(int kind) {
        super(kind);
    }

    /**
     * Subscribes callback to the configuration changes posted on this holder; each event is the
     * holder with its new configuration.
     */
    public final subscriptions.Subscription observeConfiguration(Object callback) {
        subscription.Disposable subscription = subscribe(callback);
        return subscription::dispose;
    }
}
