package app.config;

/**
 * The surveys' configuration values: the one shared instance that SurveyProviderHolder's lazy
 * provider hands out.
 */
public final class ConfigValues {
    public static final ConfigValues INSTANCE = new ConfigValues();

    private ConfigValues() {
    }
}
