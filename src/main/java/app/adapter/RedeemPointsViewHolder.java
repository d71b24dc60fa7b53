package app.adapter;

import com.torlarel.app.listItem.RedeemPointsRewardItem;

import bug.reprosteps2.ReproStepsAdapter;

import app.recycler.RecyclerHolder;

/**
 * Holds a redeem-points row. The row view is the holder's item view, and the presenter is kept
 * alongside it.
 */
public final class RedeemPointsViewHolder extends RecyclerHolder {

    public final ReproStepsAdapter presenter;

    public final RedeemPointsRewardItem redeemItem;

    public RedeemPointsViewHolder(ReproStepsAdapter presenter, RedeemPointsRewardItem redeemItem) {
        super(redeemItem);
        this.presenter = presenter;
        this.redeemItem = redeemItem;
    }
}
