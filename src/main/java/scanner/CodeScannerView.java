package scanner;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import app.camera.ScannerView;

/**
 * Scanner view that decodes the camera's preview frames with ZXing. Only the part of a frame
 * inside the viewfinder is decoded, and inverted codes are tried too. The first code found stops
 * the preview and goes, once, to the result handler on the main thread; until then every frame
 * asks for the next one.
 */
public final class CodeScannerView extends ScannerView {
    private static final List<BarcodeFormat> ALL_FORMATS = Arrays.asList(
            BarcodeFormat.AZTEC, BarcodeFormat.CODABAR, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
            BarcodeFormat.CODE_128, BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_8, BarcodeFormat.EAN_13,
            BarcodeFormat.ITF, BarcodeFormat.MAXICODE, BarcodeFormat.PDF_417, BarcodeFormat.QR_CODE,
            BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
            BarcodeFormat.UPC_EAN_EXTENSION);

    public MultiFormatReader reader;
    public ScanResultHandler resultHandler;
    public List<BarcodeFormat> formats;

    public CodeScannerView(Context context) {
        super(context);
    }

    /** The formats the reader looks for: the ones set in formats, or every format. */
    public final Collection<BarcodeFormat> getFormats() {
        return formats == null ? ALL_FORMATS : formats;
    }

    public final void setResultHandler(ScanResultHandler handler) {
        this.resultHandler = handler;
    }

    @Override
    public final void onPreviewFrame(byte[] data, Camera camera) {
        if (resultHandler == null || reader == null) {
            return;
        }
        try {
            Camera.Size size = camera.getParameters().getPreviewSize();
            int width = size.width;
            int height = size.height;
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                    && preview != null && preview.getDisplayOrientation() % 180 != 0) {
                data = rotateData(data, width, height);
                int rotatedWidth = height;
                height = width;
                width = rotatedWidth;
            }
            Result rawResult = null;
            LuminanceSource source = buildLuminanceSource(data, width, height);
            if (source != null) {
                try {
                    rawResult = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                } catch (ReaderException | NullPointerException | ArrayIndexOutOfBoundsException e) {
                    // no code in this frame
                } finally {
                    reader.reset();
                }
                if (rawResult == null) {
                    try {
                        rawResult = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source.invert())));
                    } catch (ReaderException | NullPointerException | ArrayIndexOutOfBoundsException e) {
                        // no inverted code either
                    } finally {
                        reader.reset();
                    }
                }
            }
            if (rawResult != null) {
                final String text = rawResult.getText();
                new Handler(Looper.getMainLooper()).post(() -> {
                    ScanResultHandler handler = resultHandler;
                    // Cleared first, so the result is delivered only once.
                    resultHandler = null;
                    if (preview != null) {
                        preview.stopCameraPreview();
                    }
                    if (handler != null) {
                        handler.handleResult(text);
                    }
                });
            } else {
                camera.setOneShotPreviewCallback(this);
            }
        } catch (RuntimeException e) {
            Log.e("CodeScannerView", "could not decode the preview frame", e);
        }
    }

    private LuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview(width, height);
        if (rect == null) {
            return null;
        }
        try {
            return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(),
                    rect.height(), false);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static byte[] rotateData(byte[] data, int width, int height) {
        byte[] rotated = new byte[data.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        return rotated;
    }
}
