/*
 * Shows the rewards screen in a RecyclerView as a list of typed rows held in items.
 * getItemViewType turns each item's type into a view type, and onCreateViewHolder builds the
 * matching holder. onBindViewHolder then passes the position to that holder's bind, which reads
 * fuelRewards, cardList and levelData from this adapter. Callers fill those fields and items
 * before the list is drawn.
 */
package app.adapter;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.good2go.app.R;
import com.torlarel.app.listItem.CardItem;
import com.torlarel.app.listItem.FuelRewardItem;
import com.torlarel.app.listItem.LevelItem;
import com.torlarel.app.model.CardData;
import com.torlarel.app.model.FuelRewardsData;
import com.torlarel.app.model.LevelData;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

public final class RewardsAdapter extends RecyclerView.Adapter {
    public FuelRewardsData fuelRewards;
    /**
     * Must make up the last cardList.size() entries of items, because card rows find their card by
     * counting back from the end.
     */
    public List cardList;
    public LevelData levelData;
    public final RewardActionListener listener;
    public final ArrayList items;

    public RewardsAdapter(RewardActionListener rewardActionListener) {
        this.listener = rewardActionListener;
        this.items = new ArrayList();
    }

    @Override // app.recycler.RecyclerAdapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // app.recycler.RecyclerAdapter
    public final int getItemViewType(int i) {
        // Every element of items must be a CardData, because each one is cast to it.
        int itemType = ((CardData) this.items.get(i)).getItemType();
        if (itemType != 0) {
            if (itemType != 105) {
                if (itemType != 106) {
                    // Types 0, 100, 101, 102, 105 and 106 pass through unchanged; any other value
                    // throws IllegalStateException.
                    switch (itemType) {
                        case 100:
                            return 100;
                        case 101:
                            return 101;
                        case 102:
                            return 102;
                        default:
                            throw new IllegalStateException("Unexpected value: -1");
                    }
                }
                return 106;
            }
            return 105;
        }
        return 0;
    }

    @Override // app.recycler.RecyclerAdapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ((RewardViewHolder) holder).bind(i);
    }

    @Override // app.recycler.RecyclerAdapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        // View type 102 gives a title header, 105 a card, 106 the redeem header, 100 the level row
        // and 101 the fuel rewards row; anything else throws.
        if (i != 102) {
            if (i == 105) {
                return new RewardItemViewHolder(this, (CardItem) from.inflate(R.layout.item_card, recyclerView, false));
            }
            if (i != 106) {
                switch (i) {
                    case 100:
                        return new RewardItemViewHolder(this, (LevelItem) from.inflate(R.layout.item_level, recyclerView, false));
                    case 101:
                        return new RewardItemViewHolder(this, (FuelRewardItem) from.inflate(R.layout.item_fuel_card, recyclerView, false));
                    default:
                        throw new IllegalStateException("Unexpected value: ");
                }
            }
            View inflate = from.inflate(R.layout.item_no_points, recyclerView, false);
            final RedeemHeaderViewHolder redeemHeaderViewHolder = new RedeemHeaderViewHolder(inflate);
            // RedeemHeaderViewHolder gets its text views from here rather than finding them
            // itself, so its bind relies on these assignments.
            redeemHeaderViewHolder.headSubject = (TextView) inflate.findViewById(R.id.title);
            redeemHeaderViewHolder.headBody = (TextView) inflate.findViewById(R.id.subtitle);
            return redeemHeaderViewHolder;
        }
        // Passing a plain View selects the constructor that makes a title row showing the loyalty
        // title.
        return new RewardItemViewHolder(this, from.inflate(R.layout.item_header_reward, recyclerView, false), 0);
    }
}
