/*
 * Holds one reward row: three text views found by ID and the row's background, outlined in the
 * app's primary colour. The view type the holder was created for is stored with it.
 */
package app.game;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.good2go.app.R;

import app.reactive.NullChecks;
import app.ui.AppGlobals;

import androidx.recyclerview.widget.RecyclerView;

public final class RewardViewHolder extends RecyclerView.ViewHolder {
    public final int viewType;
    public final GradientDrawable background;
    public final TextView contentView;
    public final TextView itemNumberView;
    public final TextView pointsView;

    public RewardViewHolder(View view, int viewType) {
        super(view);
        this.viewType = viewType;
        View findViewById = view.findViewById(R.id.item_number);
        NullChecks.throwNpeNotNullMessage("findViewById(...)", findViewById);
        this.itemNumberView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.content);
        NullChecks.throwNpeNotNullMessage("findViewById(...)", findViewById2);
        this.contentView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.points);
        NullChecks.throwNpeNotNullMessage("findViewById(...)", findViewById3);
        this.pointsView = (TextView) findViewById3;
        // mutate gives this row its own drawable state, so the 2-pixel stroke leaves other views
        // sharing the same background resource unchanged; the background must be a
        // GradientDrawable.
        this.background = (GradientDrawable) view.getBackground().mutate();
        if (this.background != null) {
            this.background.setStroke(2, Color.parseColor(AppGlobals.primaryColor));
        }
    }
}
