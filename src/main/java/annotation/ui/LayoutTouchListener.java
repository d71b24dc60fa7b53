/*
 * Tints an ImageView while it is pressed: on ACTION_DOWN it passes com.bumptech.glide.d_2.v() to
 * ImageColors.applyColor, and on ACTION_UP it passes layout.c instead.
 */
package annotation.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.instabug.library.annotation.AnnotationLayout;

import imaging.ImageColors;

public final class LayoutTouchListener implements View.OnTouchListener {
    public final AnnotationLayout layout;
    public final ImageView imageView;

    public LayoutTouchListener(AnnotationLayout layout, ImageView imageView) {
        this.layout = layout;
        this.imageView = imageView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ImageColors.applyColor(com.bumptech.glide.d_2.v(), imageView);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            ImageColors.applyColor(layout.c, imageView);
        }
        // Returning false leaves the event unconsumed, so the view's own handling still runs;
        // other actions such as ACTION_MOVE or ACTION_CANCEL change no color.
        return false;
    }
}
