package ibg.state;

import android.graphics.Bitmap;

/**
 * The outcome of one screen capture: status 0 carries the bitmap, status 1 the error that stopped
 * the capture.
 */
public final class CaptureState {
    public static final int CAPTURED = 0;
    public static final int FAILED = 1;

    public final int status;
    public final Bitmap bitmap;
    public final Throwable error;

    public CaptureState(int status, Bitmap bitmap, Throwable error) {
        this.status = status;
        this.bitmap = bitmap;
        this.error = error;
    }

    public static CaptureState captured(Bitmap bitmap) {
        return new CaptureState(CAPTURED, bitmap, null);
    }

    public static CaptureState failed(Throwable error) {
        return new CaptureState(FAILED, null, error);
    }
}
