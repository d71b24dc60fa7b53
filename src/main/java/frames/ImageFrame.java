package frames;

import android.graphics.Bitmap;
import android.media.Image;

import com.google.mlkit.vision.common.InputImage;

/**
 * One frame handed to a detector: ML Kit's InputImage with its format, size and pixels read out.
 * format is an ImageFormat value (NV21 17, YV12 842094169, YUV_420_888 35) or -1 when the frame
 * carries a bitmap; bitmap is set only then.
 */
public final class ImageFrame {
    public final InputImage image;
    public final int format;
    public final int width;
    public final int height;
    public final Bitmap bitmap;

    public ImageFrame(InputImage image) {
        this.image = image;
        this.format = image.getFormat();
        this.width = image.getWidth();
        this.height = image.getHeight();
        this.bitmap = image.getBitmapInternal();
    }

    /** The planes of a YUV_420_888 media image, null for the other formats. */
    public Image.Plane[] getPlanes() {
        return image.getPlanes();
    }
}
