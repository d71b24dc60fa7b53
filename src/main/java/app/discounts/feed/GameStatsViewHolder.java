/*
 * Binds a game-stats feed item into a header and a horizontal list of stats. The header label, the
 * icon tinted with the app's primary color, and a click handler on the primary image come from the
 * item's gameStats. The stats list feeds a new RewardStatsAdapter on every bind.
 */
package app.discounts.feed;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.ActionHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.torlarel.app.feed.model.GameStats;
import com.torlarel.app.feed.model.Stats;
import com.torlarel.app.model.DiscountsFeedResponse;
import app.binding.ModalItemBinding;
import app.player.ui.ListenerDispatcher;
import app.feed.ui.BaseFeedViewHolder2;
import app.feed.ui.RewardStatsAdapter;
import app.ui.AppGlobals;

import java.util.List;

public final class GameStatsViewHolder extends BaseFeedViewHolder2
{
    public static final int $stable = 0;
    public final ModalItemBinding binding;
    public final ActionHandler listener;
    
    public GameStatsViewHolder(final ModalItemBinding binding, final ActionHandler listener) {
        super(binding.getGroupLayout());
        final LinearLayout groupLayout = binding.getGroupLayout();
        this.binding = binding;
        this.listener = listener;
    }
    
    @Override
    public void bind(final Object o) {
        final GameStats gameStats = ((DiscountsFeedResponse.FeedItem)o).gameStats;
        ((TextView)this.binding.rootView).setText(gameStats.getHeaderLabel());
        final LinearLayout linearLayout = (LinearLayout)this.binding.labelView;
        // The whole label container is hidden (GONE, 8) when the header label is null. An empty
        // label keeps it visible.
        linearLayout.setVisibility(gameStats.getHeaderLabel() != null ? 0 : 8);
        final RequestBuilder load = Glide.with(this.itemView).load(gameStats.getHeaderIcon());
        final ImageView finePrintView = (ImageView)this.binding.finePrintView;
        load.into(finePrintView);
        // The tint is parsed from AppGlobals.primaryColor on each bind; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        finePrintView.setColorFilter(Color.parseColor(AppGlobals.primaryColor));
        ((ImageView)this.binding.primaryView).setOnClickListener(new ListenerDispatcher(22, this));
        final RecyclerView recyclerView = (RecyclerView)this.binding.subjectView;
        final List<Stats> stats = gameStats.getStats();
        // A null stats list becomes an empty one, so the adapter is never built with null and
        // shows no entries.
        final List list = stats == null ? kotlin.collections.CollectionsKt.emptyList() : stats;
        recyclerView.setAdapter(new RewardStatsAdapter(list));
        recyclerView.getContext();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL. The false flag keeps items in normal
        // order rather than reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
    }
}
