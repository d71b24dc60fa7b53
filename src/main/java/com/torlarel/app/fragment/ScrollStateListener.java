/*
 * Scroll listener that marks the binding's secondaryText view selected while its NestedScrollView
 * can still scroll up, and clears the mark once the view is back at the top; both kinds do the
 * same thing.
 */
package com.torlarel.app.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import app.binding.ListItemBinding;
import com.torlarel.app.login.v3.RecoveryEmailFragment;

public final class ScrollStateListener implements View.OnScrollChangeListener {

    public final int kind;
    public final ListItemBinding binding;

    public ScrollStateListener(ListItemBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The scroll offsets passed in are ignored and the state is read from binding.scrollView;
        // that view must be a NestedScrollView and secondaryText a RelativeLayout, or the casts
        // throw.
        switch (kind) {
            case 0:{
                ListItemBinding binding = this.binding;

                ((RelativeLayout) binding.secondaryText).setSelected(((NestedScrollView) binding.scrollView).canScrollVertically(-1));
                break;
            }
            default:{
                ListItemBinding binding = this.binding;
                int index = RecoveryEmailFragment.ZERO;

                ((RelativeLayout) binding.secondaryText).setSelected(((NestedScrollView) binding.scrollView).canScrollVertically(-1));

                break;
            }

        }
    }
}
