package app.feed.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import action.ActionHandler;
import app.binding.ModalItemBinding;
import app.binding.SpecialItemBinding;
import app.discounts.feed.SingleItemViewHolder;
import app.view.MultiTypeHandler;

import com.good2go.app.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.torlarel.app.model.DiscountsFeedResponse;

import d5.z0_2;
import d5.z1_2;

/**
 * Shows the carousel items of one feed item. Adapter positions are mapped onto carouselItems by
 * the same rule in c and f.
 */
public final class CarouselAdapter extends z0_2 {
    public final ActionHandler actions;
    public final DiscountsFeedResponse.FeedItem feedItem;
    public final MultiTypeHandler listener;

    public CarouselAdapter(DiscountsFeedResponse.FeedItem feedItem, MultiTypeHandler multiTypeHandler, ActionHandler actionHandler) {
        this.feedItem = feedItem;
        this.listener = multiTypeHandler;
        this.actions = actionHandler;
    }

    @Override
    public final int a() {
        // A null list shows no items, and carouselInfo is not read in that case.
        if (this.feedItem.carouselItems == null) {
            return 0;
        }
        // An "auto" carousel scrolls endlessly.
        return wu.b_2.b(this.feedItem.carouselInfo.carouselFunction, "auto") ? Integer.MAX_VALUE : this.feedItem.carouselItems.size();
    }

    /**
     * In "auto" mode the count is Integer.MAX_VALUE, so every position must be wrapped by the list
     * size before it indexes carouselItems.
     */
    @Override
    public final int c(int i) {
        DiscountsFeedResponse.FeedItem feedItem = this.feedItem;
        // With 3 items, position 7 maps to 7 % 3 = 1. In auto mode the list must not be empty,
        // because its size is the divisor.
        DiscountsFeedResponse.FeedItem item = feedItem.carouselItems.get(wu.b_2.b(feedItem.carouselInfo.carouselFunction, "auto") ? i % feedItem.carouselItems.size() : i);
        // View type 26 means "single_item". Every other type gets 8, and so does a null item.
        return wu.b_2.b(item != null ? item.type : null, "single_item") ? 26 : 8;
    }

    @Override
    public final void f(z1_2 holder, int i) {
        // Every holder created in g must be a BaseFeedViewHolder2, or this cast throws.
        BaseFeedViewHolder2 baseFeedViewHolder = (BaseFeedViewHolder2) holder;
        DiscountsFeedResponse.FeedItem feedItem = this.feedItem;
        Object item = feedItem.carouselItems.get(wu.b_2.b(feedItem.carouselInfo.carouselFunction, "auto") ? i % feedItem.carouselItems.size() : i);
        wu.b_2.h("get(...)", item);
        baseFeedViewHolder.bind(item);
    }

    @Override
    public final z1_2 g(RecyclerView recyclerView, int i) {
        wu.b_2.i("parent", recyclerView);
        if (i == 26) {
            int i2 = SingleItemViewHolder.viewType;
            Number columns = this.feedItem.carouselInfo.columns;
            wu.b_2.h("columns", columns);
            int intValue = columns.intValue();
            View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_single_item_small, recyclerView, false);
            // i3 always holds the id being looked up, so the exception names the first child view
            // that is missing.
            int i3 = R.id.container;
            ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.container);
            if (constraintLayout != null) {
                i3 = R.id.icon;
                ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.icon);

                if (imageView != null) {
                    i3 = R.id.img;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.img);

                    if (shapeableImageView != null) {
                        i3 = R.id.price;
                        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.price);

                        if (textView != null) {
                            i3 = R.id.subject;
                            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.subject);

                            if (textView2 != null) {
                                return new SingleItemViewHolder(new ModalItemBinding((FrameLayout) itemView, constraintLayout, imageView, shapeableImageView, textView, textView2), this.actions, intValue);
                            }
                        }
                    }
                }

            }
            // Any missing child of the small single-item layout stops creation with this
            // exception.
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(i3)));
        }

        // Every view type other than 26 gets a SpecialItemViewHolder. This includes 8.
        int i4 = SpecialItemViewHolder.VIEW_TYPE;
        Number columns = this.feedItem.carouselInfo.columns;
        wu.b_2.h("columns", columns);
        int intValue2 = columns.intValue();
        MultiTypeHandler multiTypeListener = this.listener;
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());

        SpecialItemBinding inflate = SpecialItemBinding.inflate(from, recyclerView);

        return new SpecialItemViewHolder(inflate, multiTypeListener, intValue2);
    }
}
