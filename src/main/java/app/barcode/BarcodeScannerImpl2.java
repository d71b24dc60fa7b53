/*
 * Scans image bytes for barcodes through a BarhopperV3 detector, using recognition options fixed
 * at construction; the base class receives the scanner interface descriptor. The detector must be
 * assigned before detect runs. toBarcode stands apart from detection, packing BarcodeOptions date
 * and time fields and one regex capture into an i_2.
 */
package app.barcode;

import android.content.Context;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w_2;
import com.google.android.libraries.barhopper.BarhopperV3;
import com.google.android.libraries.barhopper.RecognitionOptions;

import java.nio.ByteBuffer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import checks.Preconditions;

import barcodedata.BarcodeOptions;
import barcodedata.BarcodeResult;

public final class BarcodeScannerImpl2 extends w_2 {

    public static final int[] patternLengths = {5, 7, 7, 7, 5, 5};

    public static final double[][] ratioTable = {
        {0.075, 1.0}, {0.1, 1.0}, {0.125, 1.0}, {0.2, 2.0}, {0.2, 0.5},
        {0.15, 1.0}, {0.2, 1.0}, {0.25, 1.0}, {0.35, 2.0}, {0.35, 0.5},
        {0.35, 3.0}, {0.35, 0.3333}, {0.3, 1.0}, {0.4, 1.0}, {0.5, 1.0},
        {0.5, 2.0}, {0.5, 0.5}, {0.5, 3.0}, {0.5, 0.3333}, {0.6, 1.0},
        {0.8, 1.0}, {1.0, 1.0}, {0.65, 2.0}, {0.65, 0.5}, {0.65, 3.0},
        {0.65, 0.3333}, {1.0, 1.0}, {0.8, 2.0}, {0.8, 0.5}, {0.8, 3.0},
        {0.8, 0.3333}, {1.0, 1.0}, {0.95, 2.0}, {0.95, 0.5}, {0.95, 3.0},
        {0.95, 0.3333}
    };

    /**
     * Left null by the constructor until assigned from outside; detect checks it first.
     */
    public BarhopperV3 detector;
    public final Context context;
    public final RecognitionOptions options = new RecognitionOptions();

    public BarcodeScannerImpl2(Context context, v_2 holder) {
        super("com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
        this.context = context;
        this.options.a(holder.a);
        this.options.b(holder.b);
    }

    // The raw value is the first group of the regex matched against the given text, if any.
    public static i_2 toBarcode(BarcodeOptions barcodeOptions, String value, String regex) {
        // Null options or value yield null.
        if (barcodeOptions == null || value == null) return null;
        // find searches anywhere in the value; the regex needs a capturing group because group(1)
        // is read on a match.
        Matcher m = Pattern.compile(regex).matcher(value);
        return new i_2(
            barcodeOptions.getYear(),
            barcodeOptions.getMonth(),
            barcodeOptions.getDay(),
            barcodeOptions.getHours(),
            barcodeOptions.getMinutes(),
            barcodeOptions.getSeconds(),
            barcodeOptions.isUtc(),
            m.find() ? m.group(1) : null
        );
    }

    public final BarcodeResult detect(ByteBuffer byteBuffer, b0_2 iconLoadTarget) {
        BarhopperV3 barhopperV3 = this.detector;
        Preconditions.checkNotNull(barhopperV3);
        BarcodeResult result;
        if (byteBuffer == null) {
            throw new NullPointerException("null reference");
        }
        // Direct buffers are passed without copying.
        if (byteBuffer.isDirect()) {
            result = barhopperV3.f(iconLoadTarget.b, iconLoadTarget.c, byteBuffer, this.options);
        } else if (!byteBuffer.hasArray() || byteBuffer.arrayOffset() != 0) {
            byte[] bytes = new byte[byteBuffer.remaining()];
            byteBuffer.get(bytes);
            result = barhopperV3.l(iconLoadTarget.b, iconLoadTarget.c, bytes, this.options);
        } else {
            // The whole backing array is passed, ignoring position and limit: a buffer wrapping
            // 100 bytes at position 10 still hands over all 100.
            result = barhopperV3.l(iconLoadTarget.b, iconLoadTarget.c, byteBuffer.array(), this.options);
        }
        return result;
    }
}
