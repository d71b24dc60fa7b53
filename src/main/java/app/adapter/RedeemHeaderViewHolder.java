/*
 * Binds the redeem points header from the stored loyalty config and ignores the position it is
 * given. RewardsAdapter assigns both text views right after construction, and bind depends on them
 * being set.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import app.ui.AppPreferences;

public final class RedeemHeaderViewHolder extends RewardViewHolder {
    public TextView headSubject;
    public TextView headBody;

    @Override // app.adapter.RewardViewHolder
    public void bind(int i) {
        String redeemPointHeadSubject = AppPreferences.getLoyaltyConfig().getRedeemPointHeadSubject();
        // A null or empty value leaves the layout's own text in place.
        if (redeemPointHeadSubject != null && !redeemPointHeadSubject.isEmpty()) {
            this.headSubject.setText(redeemPointHeadSubject);
        }
        String redeemPointHeadBody = AppPreferences.getLoyaltyConfig().getRedeemPointHeadBody();
        if (redeemPointHeadBody != null && !redeemPointHeadBody.isEmpty()) {
            this.headBody.setText(redeemPointHeadBody);
        }
    }

    public RedeemHeaderViewHolder(View view) {
        super(view);
    }
}
