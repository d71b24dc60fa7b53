/*
 * Feeds the rows of one carousel from a FeedItem's carouselItems into a RecyclerView. getItemCount
 * decides whether positions map one to one or wrap around the list, and getItemViewType and
 * onBindViewHolder both map a position to an item the same way. onCreateViewHolder builds a
 * SingleItemViewHolder for type 26 or a SpecialItemViewHolder otherwise, handing each the
 * carousel's column count. carouselInfo must be non-null whenever carouselItems is, since every
 * method reads it.
 */
package app.feed.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.ActionHandler;
import app.binding.ModalItemBinding;
import app.binding.SpecialItemBinding;
import app.discounts.feed.SingleItemViewHolder;
import app.view.MultiTypeHandler;

import com.good2go.app.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.torlarel.app.model.DiscountsFeedResponse;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

public final class CarouselAdapter extends RecyclerView.Adapter {
    /**
     * Passed only to SingleItemViewHolder; SpecialItemViewHolder gets the listener instead.
     */
    public final ActionHandler actions;
    public final DiscountsFeedResponse.FeedItem feedItem;
    public final MultiTypeHandler listener;

    public CarouselAdapter(DiscountsFeedResponse.FeedItem feedItem, MultiTypeHandler multiTypeHandler, ActionHandler actionHandler) {
        this.feedItem = feedItem;
        this.listener = multiTypeHandler;
        this.actions = actionHandler;
    }

    @Override
    public final int getItemCount() {
        // With no list there are no rows, so no position is ever bound or typed.
        if (this.feedItem.carouselItems == null) {
            return 0;
        }
        // A non-empty "auto" carousel scrolls endlessly.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.feedItem.carouselInfo.carouselFunction, "auto") && !this.feedItem.carouselItems.isEmpty() ? Integer.MAX_VALUE : this.feedItem.carouselItems.size();
    }

    @Override
    public final int getItemViewType(int i) {
        DiscountsFeedResponse.FeedItem feedItem = this.feedItem;
        // In "auto" mode the position wraps over the list: with 3 items, position 7 reads item 7 %
        // 3 = 1. An empty list never gets here because getItemCount then returns 0, so the modulo
        // never divides by zero.
        DiscountsFeedResponse.FeedItem item = feedItem.carouselItems.get(kotlin.jvm.internal.Intrinsics.areEqual(feedItem.carouselInfo.carouselFunction, "auto") ? i % feedItem.carouselItems.size() : i);
        // Type 26 is for items whose type is "single_item"; every other item, and a null entry,
        // gets type 8.
        return kotlin.jvm.internal.Intrinsics.areEqual(item != null ? item.type : null, "single_item") ? 26 : 8;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        BaseFeedViewHolder2 baseFeedViewHolder = (BaseFeedViewHolder2) holder;
        DiscountsFeedResponse.FeedItem feedItem = this.feedItem;
        Object item = feedItem.carouselItems.get(kotlin.jvm.internal.Intrinsics.areEqual(feedItem.carouselInfo.carouselFunction, "auto") ? i % feedItem.carouselItems.size() : i);
        // Throws if the entry is null, so binding needs non-null entries even though
        // getItemViewType accepts them.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        baseFeedViewHolder.bind(item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Type 26 inflates the small single-item layout and finds its five child views one by one.
        if (i == 26) {
            Number columns = this.feedItem.carouselInfo.columns;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(columns, "columns");
            // Throws if columns is null; the same count goes to both kinds of holder.
            int intValue = columns.intValue();
            View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_single_item_small, recyclerView, false);
            // i3 always holds the ID being looked up, so the exception below names the first child
            // view that is missing.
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
                                // The layout's root must be a FrameLayout for this cast to
                                // succeed.
                                return new SingleItemViewHolder(new ModalItemBinding((FrameLayout) itemView, constraintLayout, imageView, shapeableImageView, textView, textView2), this.actions, intValue);
                            }
                        }
                    }
                }

            }
            // Reached only when one of the five child views is absent from the inflated layout.
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(i3)));
        }

        int i4 = SpecialItemViewHolder.VIEW_TYPE;
        Number columns = this.feedItem.carouselInfo.columns;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(columns, "columns");
        // columns is read on each creation, so a change to carouselInfo affects only holders
        // created afterwards.
        int intValue2 = columns.intValue();
        MultiTypeHandler multiTypeListener = this.listener;
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());

        // Every type other than 26, including 8, gets a SpecialItemViewHolder built with the
        // MultiTypeHandler rather than the ActionHandler.
        SpecialItemBinding inflate = SpecialItemBinding.inflate(from, recyclerView);

        return new SpecialItemViewHolder(inflate, multiTypeListener, intValue2);
    }
}
