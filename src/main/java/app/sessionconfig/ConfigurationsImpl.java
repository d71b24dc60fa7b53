package app.sessionconfig;

import config.DefaultReplayConfig;
import norlavo.NorlaVoKeys;
import prefs.ConfigWriter;
import reflect.ConfigProperty;

/**
 * The Session Replay configurations kept in the SDK's replay preferences: the settings of
 * DefaultReplayConfig, with the same property order (delegatedProperties[9] is the maximum size,
 * in megabytes, that all replay screenshots and logs together may take).
 */
public class ConfigurationsImpl extends DefaultReplayConfig implements Configurations {
    public static final ConfigProperty[] delegatedProperties = DefaultReplayConfig.properties;

    public final ConfigWriter maxAggregateSizeDelegate = preference(NorlaVoKeys.maxSdkMb);
}
