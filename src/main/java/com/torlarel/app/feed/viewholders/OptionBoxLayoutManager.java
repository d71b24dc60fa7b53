package com.torlarel.app.feed.viewholders;

import android.content.Context;
import android.os.Build;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list manager for an option box: every option row is stretched to the list's width.
 */
public class OptionBoxLayoutManager extends LinearLayoutManager {

    public OptionBoxLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        // From API 24 the rows exclude the list's horizontal padding. Below that they take the
        // list's full width, padding included.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            lp.width = (getWidth() - getPaddingRight()) - getPaddingLeft();
        } else {
            lp.width = getWidth();
        }
        // Every LayoutParams is accepted once its width has been overwritten.
        return true;
    }
}
