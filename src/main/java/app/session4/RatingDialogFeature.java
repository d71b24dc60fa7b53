/*
 * Singleton that, when its class loads, records a property reference to isEnabled and creates a
 * boolean feature flag named rating_dialog_detection through FeatureFlags, with false as its
 * default.
 */
package app.session4;

import kotlin.Pair;
import flags.FeatureFlags;

import flagsource.FlagSource;

import reflect.PropertyReference;

import reflect.ConfigProperty;

public final class RatingDialogFeature implements RatingDetector {
    public static final ConfigProperty[] detectionProperties;
    public static final RatingDialogFeature INSTANCE;
    public static final Pair detectionFlag;

    static {
        ConfigProperty[] properties = new ConfigProperty[1];
        // The descriptor isEnabled()Z names a method that takes no arguments and returns boolean.
        PropertyReference propertyReference = new PropertyReference(RatingDialogFeature.class, "isEnabled", "isEnabled()Z", 0);
        properties[0] = propertyReference;
        detectionProperties = properties;
        INSTANCE = new RatingDialogFeature();
        FlagSource flagSource = FeatureFlags.source;
        detectionFlag = FeatureFlags.create("rating_dialog_detection", Boolean.FALSE);
    }
}
