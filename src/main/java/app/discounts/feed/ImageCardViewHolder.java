/*
 * Binds a single-item feed entry as an image card. It shows the image, cropped to a circle when
 * the item asks for a mask, along with subject, subtitle, optional price and optional action icon.
 * A click on the card is routed through ClickDispatcher with this holder and the item.
 */
package app.discounts.feed;

import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.actions.ActionHandler;
import app.ui.clicks.ClickDispatcher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.imageview.ShapeableImageView;
import com.torlarel.app.feed.model.SingleItemData;
import com.torlarel.app.model.ClubActions;
import com.torlarel.app.model.DiscountsFeedResponse;
import app.binding.ItemBinding;
import app.feed.ui.BaseFeedViewHolder2;
import app.ui.AppGlobals;

public final class ImageCardViewHolder extends BaseFeedViewHolder2
{
    public static final int $stable = 0;
    public final ItemBinding binding;
    public final ActionHandler listener;
    
    public ImageCardViewHolder(final ItemBinding binding, final ActionHandler listener) {
        super(binding.getRoot());
        final FrameLayout root = binding.getFrameRoot();
        this.binding = binding;
        this.listener = listener;
    }
    
    @Override
    public void bind(final Object o) {
        final SingleItemData singleItem = ((DiscountsFeedResponse.FeedItem)o).singleItem;
        RequestBuilder requestBuilder;
        if (singleItem.getCircle_mask()) {
            // masked items get the circular transformation
            final RequestBuilder load = Glide.with(this.itemView).load(singleItem.getImage());
            // circleCrop is applied only when circle_mask is true. Unmasked images load with
            // Glide's default fitting.
            requestBuilder = (RequestBuilder) load.circleCrop();
        }
        else {
            requestBuilder = Glide.with(this.itemView).load(singleItem.getImage());
        }
        requestBuilder.into((ShapeableImageView)this.binding.contentView);
        ((TextView)this.binding.toggleButton).setText(singleItem.getSubject());
        ((TextView)this.binding.fineprint).setText(singleItem.getSubtitle());
        final TextView textView = (TextView)this.binding.subtitle;
        final String price = singleItem.getPrice();
        // A null price hides the price view. Its text and primary color are still set, so the view
        // is ready if a later bind shows it.
        textView.setVisibility(price != null ? 0 : 8);
        textView.setText(singleItem.getPrice());
        textView.setTextColor(Color.parseColor(AppGlobals.primaryColor));
        final ImageView imageView = (ImageView)this.binding.icon;
        final ClubActions action = singleItem.getAction();
        final String icon;
        if (action != null) {
            icon = action.getIcon();
        }
        else {
            icon = null;
        }
        // The action icon shows only when the item has an action whose icon is non-null and
        // non-empty. The load below runs either way, with null when there is no action.
        imageView.setVisibility(icon != null && icon.length() != 0 ? 0 : 8);
        final ClubActions action2 = singleItem.getAction();
        final RequestBuilder load2 = Glide.with(this.itemView).load(action2 != null ? action2.getIcon() : null);
        ((RequestBuilder) load2.centerCrop()).into(imageView);
        // Set on each bind, so a recycled card dispatches the item it now shows.
        this.binding.getRoot().setOnClickListener(new ClickDispatcher(this, 22, singleItem));
    }
}
