package capture;

/**
 * A model file a detector loads (bundled or downloaded).
 */
public interface ModelResource {
}
