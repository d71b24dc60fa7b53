package com.torlarel.app.customView.horizontalSlider;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal strip of items: a RecyclerView that the screens pad, fill and scroll. Also holds
 * the dp to pixel helper the store and feed screens use for paddings and camera insets.
 */
public class HorizontalSliderItem extends FrameLayout {

    public final RecyclerView recyclerView;

    public HorizontalSliderItem(Context context) {
        this(context, null);
    }

    public HorizontalSliderItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        // Padding set by the screens must not clip the first and last items.
        recyclerView.setClipToPadding(false);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Scrolls the strip so the item at index comes into view, following the pager it mirrors.
     */
    public void setIndex(int index) {
        recyclerView.smoothScrollToPosition(index);
    }

    /**
     * dp to whole pixels for this context's density, truncated: 32 dp at density 2.625 is 84 px.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
