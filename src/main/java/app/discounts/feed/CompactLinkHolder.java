/*
 * Shows a compact link row: a subject tinted with the app's primary color, a body, and a
 * Glide-loaded icon on a primary-tinted background. The subject and body views are hidden when
 * their text is null or empty. A click on the row root goes to a ClickDispatcher carrying this
 * holder, the code 14 and the link.
 */
package app.discounts.feed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.torlarel.app.feed.model.CompactLink;
import com.torlarel.app.model.DiscountsFeedResponse;

import app.actions.ActionHandler;
import app.binding.ListItemBinding2;
import app.ui.clicks.ClickDispatcher;
import app.feed.ui.BaseFeedViewHolder2;
import app.ui.AppGlobals;

public final class CompactLinkHolder extends BaseFeedViewHolder2 {
    
    public final ListItemBinding2 binding;
    public final ActionHandler listener;
    
    @Override
    public final void bind(Object feedItem) {
        
        DiscountsFeedResponse.FeedItem item = (DiscountsFeedResponse.FeedItem) feedItem;
        
        CompactLink compactLink = item.compactLink;
        
        ( (TextView) binding.valueIcon ).setText(compactLink.getSubject());
        
        TextView subject = (TextView) binding.valueIcon;
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so this
        // tint and the icon tint below both depend on AppGlobals.primaryColor being a valid color
        // string.
        subject.setTextColor(Color.parseColor( AppGlobals.primaryColor ));
    
        TextView body = (TextView) binding.item;
        body.setText(compactLink.getBody());
    
        // Null and an empty string both count as empty: a subject of "" sets isEmpty to true, and
        // the subject view becomes GONE so it takes no space.
        String text = compactLink.getSubject();
        boolean isEmpty;
        if (text != null) {
            boolean hasText;
            if (text.length() > 0) {
                hasText = true;
            } else {
                hasText = false;
            }
        
            if (hasText) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }
        } else {
            isEmpty = true;
        }
    
        // isEmpty ^ true is simply the negation of isEmpty.
        subject.setVisibility(isEmpty ^ true ? View.VISIBLE : View.GONE);
        
        // isEmpty is reused for the body, under the same rule.
        text = compactLink.getBody();
        boolean hasText;
        if (text != null) {
            
            if (text.length() > 0) {
                hasText = true;
            } else {
                hasText = false;
            }
            
            if (hasText) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }
        } else {
            isEmpty = true;
        }
        
        body.setVisibility(isEmpty ^ true ? View.VISIBLE : View.GONE);
        
        // The icon is requested on every bind, which also replaces any earlier Glide request on
        // this reused ImageView.
        RequestBuilder<Drawable> request =
                Glide.with(this.itemView).load(compactLink.getIcon());
        
        ImageView icon = (ImageView) binding.value;
        request.into(icon);
        icon.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor( AppGlobals.primaryColor )));
        // The listener sits on the linear root, so the whole row is clickable, not only the icon.
        binding.getLinearRoot().setOnClickListener(new ClickDispatcher(this, 14, compactLink));
    }
    
    public CompactLinkHolder(ListItemBinding2 binding, ActionHandler listener) {
        super(binding.getLinearRoot());
        this.binding = binding;
        this.listener = listener;
    }
    
    public static final int VIEW_TYPE = 0;
    
}
