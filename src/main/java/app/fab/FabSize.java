package app.fab;

import android.view.ViewGroup;

/**
 * The size of an extended floating action button in one of its states (extended or shrunk): its
 * width and height, its start and end paddings, and the layout params it takes in that state.
 */
public interface FabSize {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams createWrapContentParams();
}
