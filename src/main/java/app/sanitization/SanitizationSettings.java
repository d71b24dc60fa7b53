/*
 * Backs two sanitization settings with SharedPreferences-stored properties: a boolean flag whose
 * default is TRUE and a keyword set whose default is SanitizationDefaults.DEFAULT_KEYWORDS. Both
 * properties read the SharedPreferences held in the handler's target, so the handler passed in
 * must wrap a SharedPreferences or construction fails with ClassCastException.
 */
package app.sanitization;

import android.content.SharedPreferences;

import java.util.Set;

import app.flags.FeatureFlags;
import app.prefs.PreferenceProperty;
import app.property.ConfigProperty;
import app.reflect.KClassProvider;
import app.reflect.PropertyFactory;
import app.reflect.PropertyReference;
import app.support.ProtoBuilder;
import app.view.MultiTypeHandler;

public final class SanitizationSettings implements SanitizationSource {
    /**
     * Built once in the static block: index 0 refers to the flag getter and index 1 to the keyword
     * set getter.
     */
    public static final ConfigProperty[] PROPERTIES;
    public final PreferenceProperty keywordSanitizationFlag;
    public final PreferenceProperty sanitizationKeywords;

    static {
        ConfigProperty[] properties = new ConfigProperty[2];
        PropertyReference keywordFlagProperty = new PropertyReference(SanitizationSettings.class, "keywordSanitizationFeatureEnabled", "getKeywordSanitizationFeatureEnabled()Z", 0);
        PropertyFactory factory = KClassProvider.FACTORY;
        properties[0] = keywordFlagProperty;
        properties[1] = ProtoBuilder.propertyReference(SanitizationSettings.class, "iBGSanitizationKeywords", "getIBGSanitizationKeywords()Ljava/util/Set;", 0, factory);
        PROPERTIES = properties;
    }

    /**
     * Both properties share the same preferences store but use separate keys, so changing one
     * never overwrites the other.
     */
    public SanitizationSettings(FeatureFlags flags, MultiTypeHandler handler) {
        Boolean enabledByDefault = Boolean.TRUE;
        this.keywordSanitizationFlag = new PreferenceProperty(((SharedPreferences) handler.target), "IS_KW_SANITIZATION_FEATURE_ENABLED", enabledByDefault);
        Set defaultKeywords = SanitizationDefaults.DEFAULT_KEYWORDS;
        this.sanitizationKeywords = new PreferenceProperty(((SharedPreferences) handler.target), "SANITIZATION_KEYWORDS", defaultKeywords);
    }
}
