package cameracore;

/**
 * How a surface handed to the camera preview ended: resultCode 0 when it was used and is done
 * with, 3 when a surface had already been provided.
 */
public final class SurfaceResult {
    public final int resultCode;

    public SurfaceResult(int resultCode) {
        this.resultCode = resultCode;
    }
}
