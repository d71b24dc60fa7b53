package app.adapter;

import android.view.View;

import app.recycler.RecyclerHolder;

/**
 * Base for reward rows. bind receives the adapter position of the row.
 */
public abstract class RewardViewHolder extends RecyclerHolder {
    public abstract void bind(int i);

    public RewardViewHolder(View view) {
        super(view);
    }
}
