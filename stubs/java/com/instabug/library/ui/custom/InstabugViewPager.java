// Stand-in for the Instabug SDK's survey pager (com.instabug.library.ui.custom), which no registry
// serves: a ViewPager that the survey screens step through one question at a time.
package com.instabug.library.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class InstabugViewPager extends ViewPager {
    public InstabugViewPager(Context context) {
        super(context);
    }

    public InstabugViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Moves to the next page, when there is one. */
    public void x() {
        if (getAdapter() != null && getCurrentItem() < getAdapter().getCount() - 1) {
            setCurrentItem(getCurrentItem() + 1);
        }
    }

    /** Moves to the previous page, when there is one. */
    public void y() {
        if (getCurrentItem() > 0) {
            setCurrentItem(getCurrentItem() - 1);
        }
    }
}
