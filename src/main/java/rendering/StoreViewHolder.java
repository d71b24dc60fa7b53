package rendering;

import android.view.ViewGroup;

/**
 * The size an extended floating action button takes in one of its states: the collapsed and
 * expanded widths and paddings, and the layout params for the state.
 */
public interface StoreViewHolder {
    int getCollapsedPadding2();

    int getCollapsedSize2();

    int getExpandedPadding();

    int getExpandedSize();

    ViewGroup.LayoutParams createLayoutParams();
}
