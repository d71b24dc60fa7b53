package zoomcallbacks;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import app.task.ZoomImpl;

/**
 * A camera2 capture callback that hands each completed capture to the zoom implementation in
 * target, which completes a pending zoom once the result carries its crop region.
 */
public final class CaptureCallbackAdapter extends CameraCaptureSession.CaptureCallback {
    public final int kind;
    public final Object target;

    public CaptureCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        ((ZoomImpl) target).onCaptureCompleted(result);
    }
}
