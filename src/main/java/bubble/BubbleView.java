package bubble;

import android.content.Context;

/**
 * A part of a bottom-navigation item (circle, rectangle, title) that moves by its own vertical
 * offset when the item is selected.
 */
public interface BubbleView {
    float getDimension(Context context);
}
