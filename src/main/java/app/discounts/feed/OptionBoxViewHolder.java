/*
 * Binds an options box. It optionally pads the card, gives it a white button background, and fills
 * its RecyclerView with an OptionsAdapter built from the item's element. A new LinearLayoutManager
 * forces each option row to span the list's inner width. Change animations are turned off, and the
 * divider is added only once per RecyclerView.
 */
package app.discounts.feed;

import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.good2go.app.R;
import com.torlarel.app.model.DiscountsFeedResponse;
import com.torlarel.app.model.Element;

import app.actions.ActionHandler;
import app.binding.CollectionItemBinding;
import app.feed.ui.BaseFeedViewHolder2;
import app.feed.ui.OptionsAdapter;
import app.ui.HorizontalDividerDecoration;

public final class OptionBoxViewHolder extends BaseFeedViewHolder2 {
    public static final int DEFAULT_TYPE = 0;
    public final CollectionItemBinding binding;
    public final ActionHandler actions;
    /**
     * When true, 16dp of padding is applied on all four sides at bind. Otherwise the layout's own
     * padding is left as is.
     */
    public final boolean isCompact;

    public OptionBoxViewHolder(CollectionItemBinding collectionItemBinding, ActionHandler actionHandler, boolean compact) {
        super(collectionItemBinding.rootView);
        this.binding = collectionItemBinding;
        this.actions = actionHandler;
        this.isCompact = compact;
    }

    @Override
    public final void bind(Object obj) {
        DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) obj;
        if (this.isCompact) {
            CollectionItemBinding collectionItemBinding = this.binding;
            View view = collectionItemBinding.rootView;
            int dimension = (int) this.itemView.getContext().getResources().getDimension(R.dimen.padding_16dp);
            view.setPadding(dimension, dimension, dimension, dimension);
        }
        this.binding.rootView.setBackgroundResource(R.drawable.button_item_background_white);
        Element element = feedItem.element;
        OptionsAdapter optionsAdapter = new OptionsAdapter(element, this.actions);
        // RecyclerViews are reused across binds. This guard stops a second divider from stacking
        // on each rebind.
        if (this.binding.recyclerView.getItemDecorationCount() == 0) {
            this.binding.recyclerView.addItemDecoration(new HorizontalDividerDecoration(ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.divider2)));
        }
        // Stretches every option row to the list's full width.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.binding.rootView.getContext()) {
            @Override
            public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Example: a 400px wide list with 16px padding on each side gives rows 368px
                    // wide. Before API 24 the full width is used and padding is ignored.
                    lp.width = (getWidth() - getPaddingRight()) - getPaddingLeft();
                } else {
                    lp.width = getWidth();
                }
                // Returning true makes RecyclerView accept the params as adjusted, without
                // generating fresh ones.
                return true;
            }
        };
        RecyclerView.ItemAnimator itemAnimator = this.binding.recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            // A zero change duration makes item updates appear at once, with no change cross-fade.
            itemAnimator.setChangeDuration(0L);
        }
        this.binding.recyclerView.setLayoutManager(layoutManager);
        this.binding.recyclerView.setAdapter(optionsAdapter);
    }
}
