package threads;

import android.os.HandlerThread;

import app.camera.ScannerView;

/**
 * The thread the scanner opens its camera on, so opening never blocks the UI thread. scannerView
 * is the view that gets the opened camera.
 */
public final class CameraHandlerThread extends HandlerThread {
    public ScannerView scannerView;

    public CameraHandlerThread(String name, int priority) {
        super(name, priority);
    }
}
