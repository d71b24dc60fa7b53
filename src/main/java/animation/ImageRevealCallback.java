package animation;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.tabs.BitmapLoadTask;

/**
 * Once the screenshot is shown full screen, shrinks it towards a point of the screen (given as
 * fractions of its width and height, such as the centre of the last attachment), then removes the
 * overlay. An image that failed to load is removed at once.
 */
public final class ImageRevealCallback implements BitmapLoadTask.Listener {
    public static final long DURATION_MS = 600;

    public final float relativeX;
    public final float relativeY;
    public final ImageView imageView;

    public ImageRevealCallback(float relativeX, float relativeY, ImageView imageView) {
        this.relativeX = relativeX;
        this.relativeY = relativeY;
        this.imageView = imageView;
    }

    @Override
    public void onBitmapLoaded(ImageView view, Bitmap bitmap) {
        if (bitmap == null) {
            removeOverlay();
            return;
        }
        imageView.setPivotX(relativeX * imageView.getWidth());
        imageView.setPivotY(relativeY * imageView.getHeight());
        imageView.animate()
                .scaleX(0f)
                .scaleY(0f)
                .alpha(0f)
                .setDuration(DURATION_MS)
                .withEndAction(this::removeOverlay)
                .start();
    }

    private void removeOverlay() {
        if (imageView.getParent() instanceof ViewGroup) {
            ((ViewGroup) imageView.getParent()).removeView(imageView);
        }
    }
}
