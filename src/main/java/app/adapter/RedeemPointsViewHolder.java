/*
 * Holds a redeem points reward item, which also serves as the holder's item view, together with a
 * presenter object, so both are at hand when the row is bound.
 */
package app.adapter;

import com.torlarel.app.listItem.RedeemPointsRewardItem;

import bug.reprosteps2.ReproStepsAdapter;

import androidx.recyclerview.widget.RecyclerView;

public final class RedeemPointsViewHolder extends RecyclerView.ViewHolder {

    public final ReproStepsAdapter presenter;

    public final RedeemPointsRewardItem redeemItem;

    public RedeemPointsViewHolder(ReproStepsAdapter presenter, RedeemPointsRewardItem redeemItem) {
        super(redeemItem);
        this.presenter = presenter;
        this.redeemItem = redeemItem;
    }
}
