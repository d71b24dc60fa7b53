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
}
