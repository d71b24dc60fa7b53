/*
 * Holds one AppConfig in a final field set at construction.
 */
package compat;

import config.AppConfig;

public final class ConfigHolder {
    public final AppConfig config;

    public ConfigHolder(AppConfig config) {
        this.config = config;
    }
}
