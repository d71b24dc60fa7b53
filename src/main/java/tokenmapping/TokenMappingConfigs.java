/*
 * Holds the token-mapping settings as two preferences built from feature flags. One is an enabled
 * flag that defaults to false, and the other is a mapped app token that defaults to an empty
 * string. delegates identifies which property each read or write concerns: index 0 is the flag and
 * index 1 is the token. getMappedAppToken2 gives the stored token only while mapping is enabled
 * and the token is non-empty, and otherwise gives the token from SdkSettings.
 */
package tokenmapping;

import app.store.SdkSettings;

import flagsource.FlagSource;

import app.delegates.PreferenceDelegate;
import preferences.FeatureFlags;

import reflect.ConfigProperty;

import reflect.PropertyReference;

public final class TokenMappingConfigs implements TokenMappingSettings {

    public static final TokenMappingConfigs INSTANCE = new TokenMappingConfigs();
    public static final ConfigProperty[] delegates =
            new ConfigProperty[]{new PropertyReference(TokenMappingConfigs.class, "isTokenMappingEnabled", "isTokenMappingEnabled()Z", 0),
            new PropertyReference(TokenMappingConfigs.class, "mappedAppToken", "getMappedAppToken()Ljava/lang/String;", 0)};
    public static final PreferenceDelegate tokenMappingEnabledPref;
    public static final PreferenceDelegate mappedTokenPref;

    public String getMappedAppToken2() {
        TokenMappingConfigs configs = TokenMappingConfigs.INSTANCE;
        String mappedToken = null;
        String storedToken;
        // Without an enabled mapping and a stored token the fallback token is used
        if (!configs.isTokenMappingEnabled2()
                || (storedToken = (String) mappedTokenPref.getValue(configs, delegates[1])) == null
                || storedToken.length() <= 0) {
            // Setting configs to null selects the fallback below. For example, when mapping is
            // enabled but the stored value is "", the SdkSettings token is returned.
            configs = null;
        }

        if (configs != null) {
            // Reads the preference again rather than reusing storedToken, so the value returned is
            // whatever the preference holds at this moment.
            mappedToken = (String) mappedTokenPref.getValue(configs, delegates[1]);
        }
        return mappedToken == null ? SdkSettings.getInstance().token : mappedToken;
    }

    public boolean isTokenMappingEnabled2() {
        ConfigProperty property = delegates[0];
        // Unboxes the flag's value, which starts as Boolean.FALSE until it is stored otherwise.
        return (Boolean) tokenMappingEnabledPref.getValue(this, property);
    }

    static {
        FlagSource flagSource = FeatureFlags.INSTANCE;
        tokenMappingEnabledPref = FeatureFlags.createFlag("ib_is_token_mapping_enabled", Boolean.FALSE);
        mappedTokenPref = FeatureFlags.createFlag("ib_mapped_app_token", "");
    }
}
