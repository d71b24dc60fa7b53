package com.torlarel.app.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A lockable view pager that can sit inside a scroll view: with a height of wrap_content it takes
 * the height of its tallest page instead of collapsing to nothing, so the page scrolls with the
 * screen around it.
 */
public class ScrollableLockableViewPager extends LockableViewPager {

    public ScrollableLockableViewPager(Context context) {
        super(context);
    }

    public ScrollableLockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            if (height > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
