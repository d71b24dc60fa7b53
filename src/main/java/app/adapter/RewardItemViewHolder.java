/*
 * Binds one row of RewardsAdapter, choosing its content by rowType: 0 is a card, 1 the fuel
 * rewards row, 2 the level row, and any other value the loyalty title text. Each typed constructor
 * sets its own rowType. The plain View constructors use 3 and keep the title TextView as
 * contentView. bind reads shared data straight from the adapter, so that data must be filled
 * before rows are bound.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.good2go.app.R;
import com.torlarel.app.listItem.CardItem;
import com.torlarel.app.listItem.FuelRewardItem;
import com.torlarel.app.listItem.LevelItem;
import com.torlarel.app.model.CardData;

import app.ui.AppPreferences;
import app.player.ui.ListenerDispatcher;

public final class RewardItemViewHolder extends RewardViewHolder {
    public final RewardsAdapter adapter;
    public int rowType;
    public final View contentView;

    public RewardItemViewHolder(RewardsAdapter adapter, View contentView) {
        super(contentView);
        this.rowType = 3;
        this.adapter = adapter;
        this.contentView = (TextView) contentView.findViewById(R.id.title);
    }

    @Override // app.adapter.RewardViewHolder
    public void bind(int i) {
        switch (rowType) {
            case 0:
                // Cards fill the tail of items. With 5 items and 2 cards the offset is 3, so
                // position 3 binds card 0 and position 4 binds card 1.
                int size = i - (adapter.items.size() - adapter.cardList.size());
                ((CardItem) contentView).setupView((CardData) adapter.cardList.get(size));
                return;
            case 1:
                ((FuelRewardItem) contentView).setUpView(adapter.fuelRewards);
                ((FuelRewardItem) contentView).getRecentCard().setOnClickListener(new ListenerDispatcher(10, this));
                return;
            case 2:
                ((LevelItem) contentView).setUpView(adapter.levelData);
                ((LevelItem) contentView).setOnClickListener(new ListenerDispatcher(11, this));
                return;
            default:
                String title = AppPreferences.getLoyaltyConfig().getTitle();
                if (title != null && !title.isEmpty()) {
                    ((TextView) contentView).setText(title);
                    return;
                } else {
                    return;
                }
        }
    }

    public RewardItemViewHolder(RewardsAdapter adapter, View view, int index) {
        // The index argument is not used, and the row stays a title row.
        this(adapter, view);
        this.rowType = 3;
    }

    public RewardItemViewHolder(RewardsAdapter adapter, ViewGroup contentView, int rowType) {
        super(contentView);
        this.rowType = rowType;
        this.adapter = adapter;
        this.contentView = contentView;
    }

    public RewardItemViewHolder(RewardsAdapter adapter, CardItem cardItem) {
        this(adapter, cardItem, 0);
        this.rowType = 0;
    }

    public RewardItemViewHolder(RewardsAdapter adapter, FuelRewardItem fuelRewardItem) {
        this(adapter, fuelRewardItem, 1);
        this.rowType = 1;
    }

    public RewardItemViewHolder(RewardsAdapter adapter, LevelItem levelItem) {
        this(adapter, levelItem, 2);
        this.rowType = 2;
    }
}
