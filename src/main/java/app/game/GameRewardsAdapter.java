/*
 * Feeds a list of coin rewards into a RecyclerView: onCreateViewHolder inflates one row view and
 * wraps it in a RedeemCoinsGameViewHolder, and onBindViewHolder fills that row from the reward at
 * its position and wires the row's redeem button to the listener.
 */
package app.game;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.good2go.app.R;
import com.torlarel.app.listItem.RedeemCoinsGameItem;
import com.torlarel.app.model.RedeemPointsRewardData;

import java.util.List;

import app.common.ReceiptActionListener;

/**
 * The game's rewards that coins can buy, one RedeemCoinsGameItem row each. Tapping a row's redeem
 * button hands its reward to listener (RedeemPointsResultHandler), which asks to confirm.
 */
public final class GameRewardsAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference, not copied; its size is the row count, so whoever changes it must notify
     * the adapter afterwards.
     */
    public final List<RedeemPointsRewardData> rewards;
    public final ReceiptActionListener listener;

    public GameRewardsAdapter(List<RedeemPointsRewardData> rewards, ReceiptActionListener listener) {
        this.rewards = rewards;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.rewards.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast holds only while the layout's root view is a RedeemCoinsGameItem.
        RedeemCoinsGameItem item = (RedeemCoinsGameItem) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_redeem_coins_game, parent, false);
        return new RedeemCoinsGameViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RedeemPointsRewardData reward = this.rewards.get(position);
        RedeemCoinsGameItem item = ((RedeemCoinsGameViewHolder) holder).redeemCoinsGameItem;
        item.setUpView(reward);
        // Set anew on every bind, so a recycled row always redeems the reward it now shows, not
        // the one it showed before.
        item.getRedeemButton().setOnClickListener(view -> this.listener.onResult(reward));
    }
}
