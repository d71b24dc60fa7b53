package capture;

import android.os.Handler;

/** The handler that a camera capture session delivers its callbacks on. */
public class CameraHandler {
    public final Handler handler;

    public CameraHandler(Handler handler) {
        this.handler = handler;
    }
}
