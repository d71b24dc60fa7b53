/*
 * Scroll listener that marks the header as selected whenever the scroll view can still scroll up,
 * that is, whenever it is not at the top. Both modes do the same thing; each only reads a constant
 * from RedeemFragment or RewardFragment first.
 */
package com.torlarel.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public final class ScrollShadowListener implements View.OnScrollChangeListener {
    public final LinearLayout header;
    public final ScrollView scrollView;
    public final int mode;

    public ScrollShadowListener(LinearLayout header, ScrollView scrollView, int mode) {
        this.mode = mode;
        this.header = header;
        this.scrollView = scrollView;
    }

    @Override
    public void onScrollChange(View view, int i1, int i2, int i3, int i4) {
        switch (mode) {
            case 0:
                int zero = RedeemFragment.ZERO;
                // Direction -1 asks about scrolling toward the top, so at the top the result is
                // false and the selected state is cleared.
                header.setSelected(scrollView.canScrollVertically(-1));
                break;
            default:
                int initialFlag = RewardFragment.INITIAL_FLAG;
                header.setSelected(scrollView.canScrollVertically(-1));
                break;
        }
    }
}
