package preview;

import android.graphics.SurfaceTexture;

/**
 * The texture view side of the camera preview: the surface texture it shows, null once released.
 */
public final class PreviewSurfaceImpl {
    public SurfaceTexture surfaceTexture;
}
