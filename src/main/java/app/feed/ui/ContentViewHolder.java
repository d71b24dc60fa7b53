/*
 * Row holder for ContentAdapter that keeps the inflated option-box binding and builds the switch
 * tint lists once per holder instead of on each bind. A checked track uses the app's primary color
 * and an unchecked one uses a general-text color resource; the thumb is white in both states.
 * Color.parseColor throws if the global primary color string cannot be parsed.
 */
package app.feed.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;

import com.good2go.app.R;

import app.binding.ModalItemBinding;
import app.ui.AppGlobals;

import androidx.recyclerview.widget.RecyclerView;

public final class ContentViewHolder extends RecyclerView.ViewHolder {

    public final ModalItemBinding binding;

    public final ContentAdapter adapter;

    public static final int INITIAL_INDEX = 0;

    public static final int VIEW_TYPE = 0;

    public final ColorStateList trackTintList;

    public final ColorStateList thumbTintList;

    public ContentViewHolder(ContentAdapter adapter, ModalItemBinding binding) {
        super(binding.getConstraintRoot());
        this.adapter = adapter;
        this.binding = binding;

        // The checked entry is listed first, so it is matched before the unchecked entry.
        int[][] states = {
            new int[] { android.R.attr.state_checked },  // Checked state
            new int[] { -android.R.attr.state_checked } // Unchecked state
        };

        int[] trackColors = {
            Color.parseColor(AppGlobals.primaryColor),
            binding.getConstraintRoot().getResources().getColor(R.color.RT_GENERAL_TEXT)
        };

        int[] thumbColors = {
            Color.WHITE,
            Color.WHITE
        };

        trackTintList = new ColorStateList(states, trackColors);
        thumbTintList = new ColorStateList(states, thumbColors);
    }
}
