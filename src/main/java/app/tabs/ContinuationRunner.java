package app.tabs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import app.exec.ThreadPools;

/**
 * Loads an image file into an ImageView off the main thread. The file is decoded at a sample size
 * that keeps it near maxWidth x maxHeight; with scaleToFit the decoded bitmap is then scaled, its
 * aspect kept, to fit those bounds exactly. The view is held weakly: a view gone before the
 * bitmap is ready gets nothing.
 */
public final class ContinuationRunner {
    public final WeakReference<ImageView> imageViewReference;
    public float maxWidth;
    public float maxHeight;
    public boolean scaleToFit;

    public ContinuationRunner(ImageView imageView) {
        this.imageViewReference = new WeakReference<>(imageView);
    }

    /** Decodes the file at path in the background and shows it in the view on the main thread. */
    public void execute(final String path) {
        if (path == null || path.isEmpty()) {
            return;
        }
        ThreadPools.execute(() -> {
            final Bitmap bitmap = decode(path);
            if (bitmap == null) {
                return;
            }
            ThreadPools.runOnMain(() -> {
                ImageView imageView = imageViewReference.get();
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
            });
        });
    }

    Bitmap decode(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null || !scaleToFit || maxWidth <= 0 || maxHeight <= 0) {
            return bitmap;
        }
        float ratio = Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight());
        int width = Math.max(1, Math.round(bitmap.getWidth() * ratio));
        int height = Math.max(1, Math.round(bitmap.getHeight() * ratio));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The largest power of two that still leaves the image at least maxWidth x maxHeight. */
    int sampleSize(int width, int height) {
        int sample = 1;
        if (maxWidth <= 0 || maxHeight <= 0) {
            return sample;
        }
        while (width / (sample * 2) >= maxWidth && height / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        return sample;
    }
}
