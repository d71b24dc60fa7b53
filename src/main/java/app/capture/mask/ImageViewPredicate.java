/*
 * Matches views that show images or rendered surfaces: ImageView and its subclasses,
 * ImageSwitcher, SurfaceView and TextureView, by plain type checks with no state.
 */
package app.capture.mask;

import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

public final class ImageViewPredicate implements ViewPredicate {
    public static final ImageViewPredicate INSTANCE = new ImageViewPredicate();

    @Override
    public final boolean test(View view) {
        return view instanceof ImageView || view instanceof ImageSwitcher || view instanceof SurfaceView || view instanceof TextureView;
    }
}
