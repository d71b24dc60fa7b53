package com.torlarel.app.customView;

import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear list manager whose smoothScrollToPosition glides more slowly than the default, so an
 * auto-advancing carousel moves visibly from one card to the next.
 */
public class SmoothScrollLinearLayoutManager extends LinearLayoutManager {
    /** Time to scroll one inch; LinearSmoothScroller's default is 25 ms. */
    private static final float MILLISECONDS_PER_INCH = 100f;

    public SmoothScrollLinearLayoutManager(int orientation, boolean reverseLayout) {
        // LinearLayoutManager does not use the context it is given.
        super(null, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
