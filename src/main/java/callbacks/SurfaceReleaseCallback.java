package callbacks;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.impl.utils.futures.FutureCallback;

/**
 * Releases a surface and its texture once the deferrable surface that wraps them is terminated
 * (no longer used by any session). owner is the object that made them.
 */
public final class SurfaceReleaseCallback implements FutureCallback<Void> {
    public final Object owner;
    public final Surface surface;
    public final SurfaceTexture surfaceTexture;
    public final int kind;

    public SurfaceReleaseCallback(Object owner, Surface surface, SurfaceTexture surfaceTexture, int kind) {
        this.owner = owner;
        this.surface = surface;
        this.surfaceTexture = surfaceTexture;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Void result) {
        surface.release();
        surfaceTexture.release();
    }

    @Override
    public void onFailure(Throwable t) {
        throw new IllegalStateException("Future should never fail. Did it get completed by GC?", t);
    }
}
