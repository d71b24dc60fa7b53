package featurescontrol;

/**
 * Says whether a feature is enabled by the SDK's settings and the app.
 */
public interface FeaturesController {
    boolean isEnabled();
}
