package app.tabs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Decodes an image file off the main thread and shows it in an image view. The listener, when
 * set, is told once the bitmap is in the view (or that it could not be decoded).
 */
public final class BitmapLoadTask {
    /** Told on the main thread after a load. bitmap is null when the file could not be decoded. */
    public interface Listener {
        void onBitmapLoaded(ImageView view, Bitmap bitmap);
    }

    private static final ExecutorService DECODER = Executors.newSingleThreadExecutor();

    private final WeakReference<ImageView> viewRef;
    public Listener listener;

    public BitmapLoadTask(ImageView view) {
        this.viewRef = new WeakReference<>(view);
    }

    /** Loads the first of paths; nothing happens for no paths. */
    public void execute(String... paths) {
        if (paths == null || paths.length == 0 || paths[0] == null) {
            return;
        }
        String path = paths[0];
        Handler main = new Handler(Looper.getMainLooper());
        DECODER.execute(() -> {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            main.post(() -> {
                ImageView view = viewRef.get();
                if (view == null) {
                    return;
                }
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                }
                if (listener != null) {
                    listener.onBitmapLoaded(view, bitmap);
                }
            });
        });
    }
}
