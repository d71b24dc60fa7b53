package barcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Draws a barcode value as a black-on-white bitmap of the requested size. The type is the
 * symbology name the backend sends with the value ("qr_code", "code_128", "ean_8", "ean_13",
 * "upc_a", "upc_e" or "PDF 417 (beta)"); any other type is rejected.
 */
public final class BarcodeGenerator {
    public final String value;
    public final String type;
    public final int width;
    public final int height;

    public BarcodeGenerator(String value, String type, int width, int height) {
        this.value = value;
        this.type = type;
        this.width = width;
        this.height = height;
    }

    /**
     * Encodes the value and renders one pixel per module of the encoded matrix. zxing scales the
     * symbol to the requested size, so the bitmap has the width and height given (or the
     * symbology's minimum when that is larger).
     *
     * @throws IllegalArgumentException for an unknown type, or a value the symbology cannot hold
     * @throws WriterException when zxing fails to encode the value
     */
    public Bitmap getImageBitmap() throws WriterException {
        BitMatrix matrix = new MultiFormatWriter().encode(value, formatOf(type), width, height);
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        int[] pixels = new int[matrixWidth * matrixHeight];
        for (int y = 0; y < matrixHeight; y++) {
            int offset = y * matrixWidth;
            for (int x = 0; x < matrixWidth; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        return bitmap;
    }

    /** The zxing symbology for a backend barcode type name. */
    public static BarcodeFormat formatOf(String type) {
        if (type != null) {
            switch (type) {
                case "qr_code":
                    return BarcodeFormat.QR_CODE;
                case "code_128":
                    return BarcodeFormat.CODE_128;
                case "ean_8":
                    return BarcodeFormat.EAN_8;
                case "ean_13":
                    return BarcodeFormat.EAN_13;
                case "upc_a":
                    return BarcodeFormat.UPC_A;
                case "upc_e":
                    return BarcodeFormat.UPC_E;
                case "PDF 417 (beta)":
                    return BarcodeFormat.PDF_417;
                default:
                    break;
            }
        }
        throw new IllegalArgumentException("Unsupported barcode type: " + type);
    }
}
