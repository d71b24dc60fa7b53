/*
 * Holds a RedeemCoinsGameItem that serves both as the row's item view and as a typed field, so
 * callers need no cast.
 */
package app.game;

import com.torlarel.app.listItem.RedeemCoinsGameItem;

import androidx.recyclerview.widget.RecyclerView;

public final class RedeemCoinsGameViewHolder extends RecyclerView.ViewHolder {
    public final RedeemCoinsGameItem redeemCoinsGameItem;

    public RedeemCoinsGameViewHolder(RedeemCoinsGameItem redeemCoinsGameItem) {
        super(redeemCoinsGameItem);
        this.redeemCoinsGameItem = redeemCoinsGameItem;
    }
}
