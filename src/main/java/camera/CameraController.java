/*
 * Surface callbacks drive the preview: when the surface is created or resized, the running preview
 * is stopped and then started again, and when it is destroyed, the preview is stopped. Starting
 * the preview picks a preview size, resizes this view's layout to that size's shape, attaches the
 * holder, sets the rotation, arms the frame callback and then begins focusing. The previewing and
 * surfaceCreated flags are shared by the start, stop and focus paths, so a focus request posted
 * through scannerView's handler does nothing once the preview has stopped or the surface is gone.
 */
package camera;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.util.List;

import app.camera.AutoFocusRetryCallback;
import app.camera.CameraWithId;
import app.camera.ScannerView;

/**
 * The surface that shows a camera's preview. Once the surface exists the preview starts with the
 * preview size closest to the view's aspect ratio, turned to the display's rotation; each frame
 * goes to previewCallback one at a time. While autofocus is on, focusing repeats once a second.
 */
public final class CameraController extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "CameraController";

    public CameraWithId cameraWrapper;
    public Camera.PreviewCallback previewCallback;
    public final ScannerView scannerView;
    /**
     * Starts true; stopCameraPreview clears it so that focus attempts already queued return early.
     */
    public boolean previewing = true;
    public boolean surfaceCreated;
    public boolean scaleToFill = true;
    /**
     * Largest allowed absolute difference between a preview size's width/height ratio and the
     * view's ratio; for example 1.333 against 1.778 is rejected.
     */
    public float aspectTolerance = 0.1f;

    public CameraController(Context context, CameraWithId cameraWrapper, Camera.PreviewCallback previewCallback,
            ScannerView scannerView) {
        super(context);
        this.cameraWrapper = cameraWrapper;
        this.previewCallback = previewCallback;
        this.scannerView = scannerView;
        // Registers for the surface lifecycle; push buffers is the surface type older Android
        // versions need for a camera preview.
        getHolder().addCallback(this);
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceCreated = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null) {
            return;
        }
        // Stopping first lets the parameters be changed and the preview restart with a size that
        // fits the new surface.
        stopCameraPreview();
        showCameraPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceCreated = false;
        stopCameraPreview();
    }

    public final void showCameraPreview() {
        if (cameraWrapper == null) {
            return;
        }
        // stopCameraPreview unregisters this callback, so it is registered again here; otherwise
        // later surface changes would not be delivered.
        getHolder().addCallback(this);
        try {
            previewing = true;
            setupCameraParameters();
            cameraWrapper.camera.setPreviewDisplay(getHolder());
            cameraWrapper.camera.setDisplayOrientation(getDisplayOrientation());
            // The one-shot callback receives a single frame, so it must be armed again for each
            // frame that is wanted.
            cameraWrapper.camera.setOneShotPreviewCallback(previewCallback);
            cameraWrapper.camera.startPreview();
            if (scannerView.autofocusEnabled) {
                if (surfaceCreated) {
                    safeAutoFocus();
                } else {
                    // With no surface yet, focusing is posted for later instead of called now.
                    scheduleAutoFocus();
                }
            }
        } catch (Exception e) {
            // Failures are logged and not thrown, so the caller keeps running without a preview.
            Log.e(TAG, "could not start the camera preview", e);
        }
    }

    public final void safeAutoFocus() {
        if (cameraWrapper == null || !previewing || !scannerView.autofocusEnabled || !surfaceCreated) {
            return;
        }
        try {
            cameraWrapper.camera.autoFocus(new AutoFocusRetryCallback(scannerView));
        } catch (RuntimeException e) {
            // Some devices refuse to focus now and then; try again later.
            scheduleAutoFocus();
        }
    }

    private void scheduleAutoFocus() {
        scannerView.handler.postDelayed(scannerView.autoFocusRunnable, 1000L);
    }

    public final void stopCameraPreview() {
        if (cameraWrapper == null) {
            return;
        }
        try {
            // Cleared before the camera calls, so a focus runnable already running sees the stop.
            previewing = false;
            getHolder().removeCallback(this);
            scannerView.handler.removeCallbacks(scannerView.autoFocusRunnable);
            cameraWrapper.camera.cancelAutoFocus();
            cameraWrapper.camera.setOneShotPreviewCallback(null);
            cameraWrapper.camera.stopPreview();
        } catch (Exception e) {
            Log.e(TAG, "could not stop the camera preview", e);
        }
    }

    private void setupCameraParameters() {
        Camera.Size size = getOptimalPreviewSize();
        // Null when the view is not measured yet or the camera lists no sizes; parameters and
        // layout are then left as they are.
        if (size == null) {
            return;
        }
        Camera.Parameters parameters = cameraWrapper.camera.getParameters();
        parameters.setPreviewSize(size.width, size.height);
        cameraWrapper.camera.setParameters(parameters);
        adjustViewSize(size);
    }

    private void adjustViewSize(Camera.Size cameraSize) {
        // Example with orientation 90: a 1080x1920 view becomes (1920, 1080). A 1920x1080 size has
        // a ratio of 1.778, which equals the view's ratio, so the else branch calls
        // setViewSize(1920, 1080).
        Point previewSize = convertSizeToLandscapeOrientation(new Point(getWidth(), getHeight()));
        float cameraRatio = (float) cameraSize.width / cameraSize.height;
        float screenRatio = (float) previewSize.x / previewSize.y;
        if (screenRatio > cameraRatio) {
            setViewSize((int) (previewSize.y * cameraRatio), previewSize.y);
        } else {
            setViewSize(previewSize.x, (int) (previewSize.x / cameraRatio));
        }
    }

    private Point convertSizeToLandscapeOrientation(Point size) {
        return getDisplayOrientation() % 180 == 0 ? size : new Point(size.y, size.x);
    }

    private void setViewSize(int width, int height) {
        android.view.ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        int tmpWidth;
        int tmpHeight;
        // The size is turned back to the view's own axes; the earlier example becomes 1080x1920.
        if (getDisplayOrientation() % 180 == 0) {
            tmpWidth = width;
            tmpHeight = height;
        } else {
            tmpWidth = height;
            tmpHeight = width;
        }
        // Scales by the larger of the two parent ratios so the view covers the parent on both
        // axes. For a 1080x2000 parent, the ratios are 1.0 and 1.0417, which gives 1125x2000.
        if (scaleToFill) {
            int parentWidth = ((android.view.View) getParent()).getWidth();
            int parentHeight = ((android.view.View) getParent()).getHeight();
            float ratioWidth = (float) parentWidth / (float) tmpWidth;
            float ratioHeight = (float) parentHeight / (float) tmpHeight;
            float compensation = Math.max(ratioWidth, ratioHeight);
            tmpWidth = Math.round(tmpWidth * compensation);
            tmpHeight = Math.round(tmpHeight * compensation);
        }
        layoutParams.width = tmpWidth;
        layoutParams.height = tmpHeight;
        setLayoutParams(layoutParams);
    }

    /** Degrees to turn the preview so it matches the display's rotation. */
    public final int getDisplayOrientation() {
        if (cameraWrapper == null) {
            return 0;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        // An id of -1 means no camera id is set, so the info of camera id CAMERA_FACING_BACK is
        // read instead.
        if (cameraWrapper.cameraId == -1) {
            Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
        } else {
            Camera.getCameraInfo(cameraWrapper.cameraId, info);
        }
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int degrees = 0;
        switch (display.getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front example: orientation 270 with rotation 0 gives (360 - 270) % 360 = 90.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // Back example: orientation 90 with rotation 90 gives (90 - 90 + 360) % 360 = 0. Adding
        // 360 keeps the result from going negative.
        return (info.orientation - degrees + 360) % 360;
    }

    private Camera.Size getOptimalPreviewSize() {
        if (cameraWrapper == null) {
            return null;
        }
        List<Camera.Size> sizes = cameraWrapper.camera.getParameters().getSupportedPreviewSizes();
        int w = getWidth();
        int h = getHeight();
        if (sizes == null || w == 0 || h == 0) {
            return null;
        }
        // Camera sizes are listed with the long side as width, so in portrait the view's sides are
        // swapped to compare like with like.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            int portraitWidth = h;
            h = w;
            w = portraitWidth;
        }
        double targetRatio = (double) w / h;
        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;
        // First pass: among sizes within the ratio tolerance, the one whose height is nearest h
        // wins. For a 1920x1080 target, 1920x1080 (a difference of 0) beats 1280x720 (a difference
        // of 360), and 640x480 is skipped.
        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > aspectTolerance) {
                continue;
            }
            if (Math.abs(size.height - h) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - h);
            }
        }
        // No size matched the ratio, so the ratio is ignored and only the nearest height counts.
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - h) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - h);
                }
            }
        }
        return optimalSize;
    }
}
