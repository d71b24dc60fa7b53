package preview;

/**
 * Holds the preview surface a texture view shows the camera preview on.
 */
public final class LocaleManagerHelper {
    public final PreviewSurfaceImpl surfaceImpl;

    public LocaleManagerHelper(PreviewSurfaceImpl surfaceImpl) {
        this.surfaceImpl = surfaceImpl;
    }
}
