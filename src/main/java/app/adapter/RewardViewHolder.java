/*
 * Base holder for reward rows; RewardsAdapter calls bind with the adapter position.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RewardViewHolder extends RecyclerView.ViewHolder {
    public abstract void bind(int i);

    public RewardViewHolder(View view) {
        super(view);
    }
}
