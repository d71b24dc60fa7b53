/*
 * Base RecyclerView adapter for a paginated leaderboard, keeping its rows in an items list and
 * using view type 1 for a leaderboard entry and 2 for a loading row. onCreateViewHolder inflates a
 * loading row or a leaderboard row according to the view type, and onBindViewHolder fills
 * leaderboard rows from the list. Both methods cast this to LeaderBoardAdapter, so every subclass
 * must be one or a ClassCastException is thrown.
 */
package leaderboard;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.good2go.app.R;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;
import com.torlarel.app.model.LeaderBoardItem;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.game.LeaderBoardAdapter;
import app.game.RewardViewHolder;
import app.ui.AppGlobals;

public abstract class PaginatedAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    public final int itemType;
    public final int loadingType;
    public boolean hasMore;

    public PaginatedAdapter() {
        this.items = new ArrayList();
        // These constants match the cases in onBindViewHolder: 1 binds a leaderboard row and 2 a
        // loading row.
        this.itemType = 1;
        this.loadingType = 2;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (this.getItemViewType(position)) {
            case 1:
                LeaderBoardAdapter adapter = (LeaderBoardAdapter)this;
                RewardViewHolder rewardViewHolder = (RewardViewHolder)holder;
                // The entry is read from the LeaderBoardAdapter's items by adapter position. A
                // null entry skips binding, so the recycled row keeps whatever text it showed
                // before.
                LeaderBoardItem item = (LeaderBoardItem) adapter.items.get(position);
                if (item != null) {
                    rewardViewHolder.itemNumberView.setText(item.getPosition());
                    rewardViewHolder.contentView.setText(item.getTitle());
                    rewardViewHolder.pointsView.setText(item.getPoints());

                    // Highlight the row whose position matches the holder's position.
                    if (kotlin.text.StringsKt.equals(item.getPosition(), String.valueOf(rewardViewHolder.viewType), false)) {
                        // getPosition is compared with the holder's viewType as strings,
                        // case-sensitively, so "3" matches viewType 3. A match gets a 2-pixel
                        // stroke in the primary colour, and parseColor throws
                        // IllegalArgumentException if that is not a valid colour string.
                        if (rewardViewHolder.background != null) {
                            rewardViewHolder.background.setStroke(2, Color.parseColor(AppGlobals.primaryColor));
                        }
                    } else {
                        if (rewardViewHolder.background != null) {
                            // The stroke is set on the non-matching branch too, because holders
                            // are recycled and would otherwise keep a highlight from an earlier
                            // row.
                            rewardViewHolder.background.setStroke(2, Color.WHITE);
                        }
                    }
                }
                break;
            case 2:
                // Loading rows fall through to default and bind nothing, since their label is set
                // once when the holder is created.
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder)holder;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final android.view.ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder;
        switch(viewType) {
            // Types 0 and 2 both build a loading row labelled "Loading". Type 1 and any other
            // value build a leaderboard row.
            case 0:
                View loadingView = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.li_paginated_recycler_view_loading, parent, false);
                holder = new LoadingViewHolder(loadingView);
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
                TextView loadingText = loadingViewHolder.loadingText;
                if (loadingText != null){
                    loadingText.setText("Loading");
                }
                return loadingViewHolder;
            case 1:
                LeaderBoardAdapter rvListAdapter = (LeaderBoardAdapter)this;
                View itemView = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leader_board, parent, false);
                kotlin.jvm.internal.Intrinsics.checkNotNull(itemView);
                // The int is passed by value, so each holder gets the userPosition current when it
                // is created, and later changes don't reach holders that already exist.
                int userPosition = rvListAdapter.userPosition;
                return new RewardViewHolder(itemView, userPosition);
            case 2:
                View loadingView2 = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.li_paginated_recycler_view_loading, parent, false);
                holder = new LoadingViewHolder(loadingView2);
                TextView loadingText2 = ((LoadingViewHolder)holder).loadingText;
                if (loadingText2 != null) {
                    loadingText2.setText("Loading");
                }
                return holder;
            default:
                LeaderBoardAdapter rvListAdapter2 = (LeaderBoardAdapter)this;
                View itemView2 = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leader_board, parent, false);
                kotlin.jvm.internal.Intrinsics.checkNotNull(itemView2);
                int userPosition2 = rvListAdapter2.userPosition;
                return new RewardViewHolder(itemView2, userPosition2);
        }
    }
}
