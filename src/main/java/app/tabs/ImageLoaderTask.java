package app.tabs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Loads an image file the SDK stored (an announcement's feature icon) off the main thread and
 * shows it in an ImageView; the placeholder stays when the file can't be read.
 */
public final class ImageLoaderTask extends AsyncTask<String, Void, Bitmap> {
    public final int placeholderResId;
    public final WeakReference<ImageView> imageViewReference;

    public ImageLoaderTask(int placeholderResId, ImageView imageView) {
        this.placeholderResId = placeholderResId;
        this.imageViewReference = new WeakReference<>(imageView);
    }

    @Override
    protected void onPreExecute() {
        ImageView imageView = imageViewReference.get();
        if (imageView != null) {
            imageView.setImageResource(placeholderResId);
        }
    }

    @Override
    protected Bitmap doInBackground(String... paths) {
        if (paths.length == 0 || paths[0] == null) {
            return null;
        }
        return BitmapFactory.decodeFile(paths[0]);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        ImageView imageView = imageViewReference.get();
        if (imageView != null && bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
