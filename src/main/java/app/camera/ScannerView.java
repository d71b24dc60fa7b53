package app.camera;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import camera.CameraController;
import camera.ViewFinderView;

/**
 * Base of the barcode scanner view: holds the opened camera, its preview surface and the
 * viewfinder drawn over it, and keeps the preview autofocusing once a second. The camera is
 * opened on cameraThread and handed back through setupCameraPreview; stopCamera releases it.
 * Subclasses decode the preview frames.
 */
public abstract class ScannerView extends FrameLayout implements Camera.PreviewCallback, CameraPreviewHost {
    public CameraWithId cameraWrapper;
    public CameraController preview;
    public ViewFinderView viewFinder;
    public HandlerThread cameraThread;
    public Rect framingRectInPreview;
    /** Main-thread handler that schedules the autofocus retries. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable autoFocusRunnable = () -> {
        if (preview != null) {
            preview.safeAutoFocus();
        }
    };

    public boolean autofocusEnabled = true;
    public boolean scaleToFill = true;
    public boolean laserEnabled = true;
    public int laserColor;
    public int borderColor;
    public int maskColor;
    public int borderWidth;
    public int borderLength;
    public boolean borderCornerRounded;
    public int borderCornerRadius;
    public boolean squareViewFinder;
    public float aspectTolerance = 0.1f;

    public ScannerView(Context context) {
        super(context);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Puts the preview surface for the opened camera under the viewfinder. A null camera (one that
     * could not be opened) leaves the view empty.
     */
    @Override
    public final void setupCameraPreview(CameraWithId camera) {
        this.cameraWrapper = camera;
        if (camera == null) {
            return;
        }
        removeAllViews();
        preview = new CameraController(getContext(), camera, this, this);
        preview.aspectTolerance = aspectTolerance;
        preview.scaleToFill = scaleToFill;
        if (scaleToFill) {
            addView(preview);
        } else {
            RelativeLayout frame = new RelativeLayout(getContext());
            frame.setGravity(Gravity.CENTER);
            frame.setBackgroundColor(Color.BLACK);
            frame.addView(preview);
            addView(frame);
        }
        if (viewFinder != null) {
            addView(viewFinder);
            viewFinder.setupViewFinder();
        }
    }

    /** Stops the preview, releases the camera and ends the camera thread. */
    public final void stopCamera() {
        if (cameraWrapper != null) {
            preview.stopCameraPreview();
            preview.cameraWrapper = null;
            preview.previewCallback = null;
            cameraWrapper.camera.release();
            cameraWrapper = null;
        }
        if (cameraThread != null) {
            cameraThread.quit();
            cameraThread = null;
        }
    }

    /**
     * The viewfinder's framing rectangle in preview-frame coordinates, for cutting the scanned
     * area out of a frame of the given size. Null until the viewfinder has been laid out.
     */
    public final synchronized Rect getFramingRectInPreview(int previewWidth, int previewHeight) {
        if (framingRectInPreview == null && viewFinder != null) {
            Rect framingRect = viewFinder.getFramingRect();
            int viewWidth = viewFinder.getWidth();
            int viewHeight = viewFinder.getHeight();
            if (framingRect == null || viewWidth == 0 || viewHeight == 0) {
                return null;
            }
            Rect rect = new Rect(framingRect);
            if (previewWidth < viewWidth) {
                rect.left = rect.left * previewWidth / viewWidth;
                rect.right = rect.right * previewWidth / viewWidth;
            }
            if (previewHeight < viewHeight) {
                rect.top = rect.top * previewHeight / viewHeight;
                rect.bottom = rect.bottom * previewHeight / viewHeight;
            }
            framingRectInPreview = rect;
        }
        return framingRectInPreview;
    }
}
