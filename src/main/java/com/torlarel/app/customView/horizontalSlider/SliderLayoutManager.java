package com.torlarel.app.customView.horizontalSlider;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal layout for the redeem screen's title strip (HorizontalSliderItem): items snap to the
 * centre, and when a scroll settles the item nearest the centre is reported to the listener.
 */
public class SliderLayoutManager extends LinearLayoutManager {

    /** Told the adapter position of the item that a scroll settled on. */
    public interface OnItemSelectedListener {
        void onItemSelected(int layoutPosition);
    }

    public final OnItemSelectedListener callback;
    private RecyclerView recyclerView;

    public SliderLayoutManager(OnItemSelectedListener callback) {
        super(null, RecyclerView.HORIZONTAL, false);
        this.callback = callback;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        this.recyclerView = view;
        // One snap helper per attach; a recycler view keeps at most one fling listener.
        if (view.getOnFlingListener() == null) {
            new LinearSnapHelper().attachToRecyclerView(view);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || this.recyclerView == null || this.callback == null) {
            return;
        }
        // The centre is that of the padded area, where the snap helper puts the chosen item.
        int centerX = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2;
        int minDistance = Integer.MAX_VALUE;
        int position = RecyclerView.NO_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            android.view.View child = getChildAt(i);
            int childCenterX = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2;
            int distance = Math.abs(childCenterX - centerX);
            if (distance < minDistance) {
                minDistance = distance;
                position = this.recyclerView.getChildLayoutPosition(child);
            }
        }
        if (position != RecyclerView.NO_POSITION) {
            this.callback.onItemSelected(position);
        }
    }
}
