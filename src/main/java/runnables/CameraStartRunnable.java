package runnables;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import app.camera.CameraWithId;
import app.camera.ScannerView;
import threads.CameraHandlerThread;

/**
 * Runs on the scanner's camera thread (kind 6, BarcodeScannerActivity.onResume): opens the camera
 * with cameraId (-1 for the default back camera) and hands it to the thread's scanner view on the
 * main thread. A camera that cannot be opened reaches the view as null.
 */
public final class CameraStartRunnable implements Runnable {
    public final int cameraId;
    public final int kind;
    public final HandlerThread thread;

    public CameraStartRunnable(int cameraId, int kind, HandlerThread thread) {
        this.cameraId = cameraId;
        this.kind = kind;
        this.thread = thread;
    }

    @Override
    public final void run() {
        Camera camera = null;
        try {
            camera = cameraId == -1 ? Camera.open() : Camera.open(cameraId);
        } catch (Exception e) {
            Log.e("CameraStartRunnable", "camera " + cameraId + " is not available", e);
        }
        final CameraWithId opened = camera != null ? new CameraWithId(camera, cameraId) : null;
        final ScannerView view = ((CameraHandlerThread) thread).scannerView;
        new Handler(Looper.getMainLooper()).post(() -> view.setupCameraPreview(opened));
    }
}
