/*
 * Full-screen barcode scanner screen whose camera is opened when the activity resumes and released
 * when it pauses. onCreate builds a CodeScannerView, copies its look onto a ViewFinderView and
 * gives the view a ZXing reader limited to the view's formats. onResume registers the activity as
 * result handler, picks a camera and posts a start task to a dedicated camera thread. onPause
 * tears down the preview, camera and thread, so the next onResume starts from scratch.
 */
package com.torlarel.app.activity;

import android.content.Context;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import com.good2go.app.R;

import java.util.EnumMap;

import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import camera.CameraController;
import app.camera.ScannerView;
import camera.ViewFinderView;
import core.CoreActivity;
import runnables.CameraStartRunnable;
import scanner.CodeScannerView;
import scanner.ScanResultHandler;
import threads.CameraHandlerThread;

public class BarcodeScannerActivity extends CoreActivity implements ScanResultHandler {

    public CodeScannerView scannerView;

    @Override
    public final void onCreate(final Bundle state) {
        super.onCreate(state);
        CodeScannerView view = new CodeScannerView(this);
        view.autofocusEnabled = true;
        view.scaleToFill = true;
        view.laserEnabled = true;
        // Colours and border sizes are read from resources onto the view first, then copied onto
        // the ViewFinderView below, so both hold the same values.
        view.laserColor = view.getResources().getColor(R.color.viewfinder_laser);
        view.borderColor = view.getResources().getColor(R.color.viewfinder_border);
        view.maskColor = view.getResources().getColor(R.color.viewfinder_mask);
        view.borderWidth = view.getResources().getInteger(R.integer.viewfinder_border_width);
        view.borderLength = view.getResources().getInteger(R.integer.viewfinder_border_length);
        view.borderCornerRounded = false;
        view.borderCornerRadius = 0;
        view.squareViewFinder = false;
        view.aspectTolerance = 0.1F;
        Context context = view.getContext();
        ViewFinderView viewFinder = new ViewFinderView(context);
        viewFinder.setBorderColor(view.borderColor);
        viewFinder.setLaserColor(view.laserColor);
        viewFinder.setLaserEnabled(view.laserEnabled);
        viewFinder.setBorderStrokeWidth(view.borderWidth);
        viewFinder.setBorderLineLength(view.borderLength);
        viewFinder.setMaskColor(view.maskColor);
        viewFinder.setBorderCornerRounded(view.borderCornerRounded);
        viewFinder.setBorderCornerRadius(view.borderCornerRadius);
        viewFinder.setSquareViewFinder(view.squareViewFinder);
        viewFinder.setViewFinderOffset(0);
        view.viewFinder = viewFinder;
        // POSSIBLE_FORMATS restricts the MultiFormatReader to the formats the view reports,
        // instead of trying every format ZXing supports.
        EnumMap<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, view.getFormats());
        view.reader = new MultiFormatReader();
        view.reader.setHints(hints);
        scannerView = view;
        setContentView(view);
    }

    @Override
    public final void onPause() {
        super.onPause();
        ScannerView view = this.scannerView;
        // The preview is stopped and unhooked from the camera wrapper and its callback before
        // Camera.release, because a released camera can no longer be used.
        if (view.cameraWrapper != null) {
            view.preview.stopCameraPreview();
            CameraController preview = view.preview;
            preview.cameraWrapper = null;
            preview.previewCallback = null;
            view.cameraWrapper.camera.release();
            view.cameraWrapper = null;
        }
        // Quitting the thread and clearing the field makes the next onResume create a new
        // CameraHandlerThread.
        HandlerThread cameraThread = view.cameraThread;
        if (cameraThread != null) {
            cameraThread.quit();
            view.cameraThread = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.scannerView.setResultHandler(this);
        ScannerView view = this.scannerView;
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Example: with camera 0 front-facing and camera 1 back-facing, the loop stops at 1; with
        // two front-facing cameras it also ends at 1; with no cameras, cameraId becomes -1.
        int cameraId = 0;
        int lastCameraId = -1;
        // first back-facing camera, otherwise the last camera checked
        while (true) {
            if (cameraId >= numberOfCameras) {
                cameraId = lastCameraId;
                break;
            }
            Camera.getCameraInfo(cameraId, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                break;
            }
            lastCameraId = cameraId;
            cameraId++;
        }
        // A thread is only created when none exists, so resuming twice without a pause in between
        // reuses the running one.
        if (view.cameraThread == null) {
            CameraHandlerThread handlerThread = new CameraHandlerThread("CameraHandlerThread", 0);
            handlerThread.scannerView = view;
            handlerThread.start();
            view.cameraThread = handlerThread;
        }
        HandlerThread cameraThread = view.cameraThread;
        // HandlerThread.getLooper waits until the thread's looper is ready, so the start task is
        // queued onto the camera thread rather than the main thread.
        new Handler(cameraThread.getLooper()).post(new CameraStartRunnable(cameraId, 6, cameraThread));
    }
}
