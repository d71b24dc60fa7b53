package viewsize;

import android.view.View;

/**
 * Works out an image's target size from the view it goes into (see ValueHelpers.measureViewSize);
 * with subtractPadding the view's padding is taken off each side.
 */
public final class ViewSizeResolver {
    public final View view;
    public final boolean subtractPadding;

    public ViewSizeResolver(View view, boolean subtractPadding) {
        this.view = view;
        this.subtractPadding = subtractPadding;
    }
}
