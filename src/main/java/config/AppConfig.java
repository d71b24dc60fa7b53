package config;

/** The app's configuration object as compat.ConfigHolder keeps it. */
public final class AppConfig {
}
