/*
 * Converts an image frame into an NV21 ByteBuffer: a full-size luma plane followed by interleaved
 * chroma bytes, V first. Bitmap frames are converted pixel by pixel from ARGB. YUV_420_888 frames
 * are copied plane by plane, or in one bulk copy when the chroma planes already share interleaved
 * storage. Unsupported formats raise FrameFormatException. Any throwable is rethrown unchanged
 * through sneakyThrow.
 */
package app.core3;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;
import android.os.Build;

import java.nio.ByteBuffer;

import checks.Preconditions;
import vision.FrameFormatException;
import frames.ImageFrame;

public abstract class ImageConverter {

    public static ByteBuffer toNv21(ImageFrame frame){
        try {
            byte[] nv21 = null;
            switch (frame.format) {
                case -1:
                    Bitmap sourceBitmap = frame.bitmap;
                    Preconditions.checkNotNull(sourceBitmap);
                    Bitmap bitmapForBuffer = sourceBitmap;
                    // Hardware-config bitmaps are copied into ARGB_8888 so that getPixels can read
                    // them.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && bitmapForBuffer.getConfig() == Bitmap.Config.HARDWARE) {
                        bitmapForBuffer = bitmapForBuffer.copy(Bitmap.Config.ARGB_8888, bitmapForBuffer.isMutable());
                    }
                    int width = bitmapForBuffer.getWidth();
                    int height = bitmapForBuffer.getHeight();
                    int[] pixels = new int[(width * height)];
                    bitmapForBuffer.getPixels(pixels, 0, width, 0, 0, width, height);
                    int nv21BufferPos = 0;
                    int yPos = 0;
                    int uvPos = width * height;
                    int halfHeight = (int) Math.ceil(height / 2.0);
                    // Capacity is width*height luma bytes plus 2*ceil(h/2)*ceil(w/2) chroma bytes;
                    // a 3x3 bitmap gives 9 + 2*2*2 = 17.
                    ByteBuffer buffer = ByteBuffer.allocateDirect((halfHeight + halfHeight) * (int) Math.ceil(width / 2.0) + uvPos);
                    for (int j = 0; j < height; j++) {
                        for (int i = 0; i < width; i++) {
                            int pixel = pixels[yPos];
                            int B = pixel & 255;
                            int G = (pixel >> 8) & 255;
                            int R = (pixel >> 16) & 255;
                            int nextBufferPos = nv21BufferPos + 1;
                            // Luma is a fixed-point weighted sum of the channels scaled by 256,
                            // with +128 to round before the shift and +16 as the offset.
                            byt((((B * 25) + (G * 129) + (R * 66) + 128) >> 8) + 16, buffer, nv21BufferPos);
                            // Chroma is written once per 2x2 block, on even rows at even pixels.
                            // An even row starts at an even index, so yPos is even exactly when
                            // the column is.
                            if (j % 2 == 0 && yPos % 2 == 0) {
                                int vPos = uvPos + 1;
                                // The V byte is written before the U byte, which gives NV21 order.
                                byt(((((R * 112) - (G * 94)) - (B * 18)) + 128 >> 8) + 128, buffer, uvPos);
                                byt(((((R * -38) - (G * 74)) + (B * 112)) + 128 >> 8) + 128, buffer, vPos);
                                uvPos += 2;
                            }
                            yPos++;
                            nv21BufferPos = nextBufferPos;
                        }
                    }
                    return buffer;
                case 17:
                    Preconditions.checkNotNull(null);
                    throw null;
                case ImageFormat.YUV_420_888:
                    Image.Plane[] planes = frame.getPlanes();
                    Preconditions.checkNotNull(planes);
                    int imageWidth = frame.width;
                    int imageHeight = frame.height;
                    // The size is the luma area plus two quarter-size chroma planes; 640x480 gives
                    // 307200 + 76800 + 76800 = 460800 bytes.
                    nv21 = new byte[((imageWidth * imageHeight) / 4 + (imageWidth * imageHeight) / 4 + (imageWidth * imageHeight))];
                    ByteBuffer uBuffer = planes[1].getBuffer();
                    ByteBuffer vBuffer = planes[2].getBuffer();
                    // The original position and limit are saved so the temporary shifts below can
                    // be undone before any data is read.
                    int vBufferPosition = vBuffer.position();
                    int uBufferLimit = uBuffer.limit();
                    vBuffer.position(vBufferPosition + 1);
                    uBuffer.limit(uBufferLimit - 1);
                    // The chroma planes are already interleaved when V starts one byte before U and both share data.
                    boolean yuv420sp = vBuffer.remaining() == (((imageWidth * imageHeight) + (imageWidth * imageHeight)) / 4) - 2 ? vBuffer.compareTo(uBuffer) == 0 : false;
                    // Restoring is required because the copies below read from these same buffers
                    // starting at their positions.
                    vBuffer.position(vBufferPosition);
                    uBuffer.limit(uBufferLimit);
                    if (yuv420sp) {
                        // Bulk path: Y is copied whole, then one V byte, then the interleaved data
                        // read from U's start, which already alternates U and V.
                        planes[0].getBuffer().get(nv21, 0, imageWidth * imageHeight);
                        ByteBuffer uData = planes[1].getBuffer();
                        planes[2].getBuffer().get(nv21, imageWidth * imageHeight, 1);
                        // For 640x480 this copies 153599 bytes after the single V byte, which
                        // fills the array to exactly 460800.
                        uData.get(nv21, (imageWidth * imageHeight) + 1, (((imageWidth * imageHeight) + (imageWidth * imageHeight)) / 4) - 1);
                    } else {
                        // Otherwise each plane is copied with a step: Y densely, U into the odd
                        // chroma slots and V into the even ones.
                        copyPlaneTo(planes[0], imageWidth, imageHeight, nv21, 0, 1);
                        copyPlaneTo(planes[1], imageWidth, imageHeight, nv21, (imageWidth * imageHeight) + 1, 2);
                        copyPlaneTo(planes[2], imageWidth, imageHeight, nv21, imageWidth * imageHeight, 2);
                    }
                    break;
                case 842094169:
                    Preconditions.checkNotNull(null);
                    throw null;
                default:
                    throw new FrameFormatException("Unsupported image format", 13);
            }
            return ByteBuffer.wrap(nv21);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes at an absolute index, so the buffer's position is untouched; values above 255 are
     * clamped before the narrowing cast.
     */
    private static void byt(int value, ByteBuffer buffer, int pos){
        buffer.put(pos, (byte) Math.min(255, value));
    }

    /**
     * Copies one plane into out every step bytes from offset, following the plane's row and pixel
     * strides. Rows are ceil(limit / rowStride) and columns are width divided by the vertical
     * subsampling. A 640x480 chroma plane with rowStride 640 and limit 153599 gives 240 rows and
     * 640/(480/240) = 320 columns.
     */
    public static final void copyPlaneTo(Image.Plane plane, int width, int height, byte[] out, int offset, int step) {

        int nextOffset;
        ByteBuffer buffer = plane.getBuffer();
        // Reads use absolute indices, so only this rewind touches the position.
        buffer.rewind();
        int limit = buffer.limit();
        int paddedLength = (plane.getRowStride() + limit) - 1;
        int rowCount = paddedLength / plane.getRowStride();
        // A buffer with a limit of zero gives zero rows, and nothing is copied.
        if (rowCount != 0) {
            int columnCount = width / (height / rowCount);
            int rowStart = 0;
            for (int row = 0; row < rowCount; row++) {
                int position = rowStart;
                for (int column = 0; column < columnCount; column++) {

                    out[offset] = buffer.get(position);
                    nextOffset = offset + step;
                    position += plane.getPixelStride();
                    offset = nextOffset;
                }
                // Each row begins rowStride bytes after the previous one, which skips any padding
                // past the last pixel.
                rowStart += plane.getRowStride();
            }
        }


    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets checked exceptions pass as T. The RuntimeException return type
        // exists only so callers can write throw.
        throw (T) thrown;
    }
}
