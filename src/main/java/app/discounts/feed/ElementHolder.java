/*
 * Shows one feed element as text with an optional icon, styled from the element's data. Padding
 * follows the fullPadding flag given at construction. Size, weight and icon placement follow
 * whether the font size is "small", color follows the element's tint or else the app's primary
 * color, and gravity follows the align value. A non-empty icon URL is loaded by Glide into an
 * IconTarget, and a click on the root goes to a ClickDispatcher with code 21.
 */
package app.discounts.feed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.good2go.app.R;
import com.torlarel.app.model.DiscountsFeedResponse;

import java.util.Objects;

import app.actions.ActionHandler;
import app.binding.IconTextBinding;
import app.ui.clicks.ClickDispatcher;
import app.feed.ui.BaseFeedViewHolder2;
import app.ui.AppGlobals;

public final class ElementHolder extends BaseFeedViewHolder2 {
    
    public final boolean fullPadding;
    public final IconTextBinding binding;
    public final ActionHandler listener;
    
    @Override
    public final void bind(Object feedItem) {
        
        int paddingSmall, paddingBig, gravity;
        DiscountsFeedResponse.FeedItem item = (DiscountsFeedResponse.FeedItem) feedItem;
        
        // getDimension returns pixels as a float, which the cast truncates to an int.
        paddingBig = (int) ( (LinearLayout) binding.rootView ).getContext().getResources().getDimension( R.dimen.padding_16dp );
        View root = (LinearLayout) binding.rootView;
        paddingSmall = (int) root.getContext().getResources().getDimension( R.dimen.padding_8dp );
        
        // With fullPadding every side gets padding_16dp; otherwise top and bottom use padding_8dp.
        if (fullPadding) {
            
            root.setPadding(paddingBig, paddingBig, paddingBig, paddingBig);
        } else {
            root.setPadding(paddingBig, paddingSmall, paddingBig, paddingSmall);
        }
    
        ( (TextView) binding.text ).setText( item.element.getTitle() );
        
        ( (TextView) binding.text ).setTextColor(Color.parseColor( item.element.getTintColor() != null ? item.element.getTintColor() : AppGlobals.primaryColor ));
        ( (TextView) binding.text ).setTextSize( Objects.equals(item.element.getFontSize(), "small") ? 10f : 14f );
        ( (TextView) binding.text ).setTypeface( Objects.equals(item.element.getFontSize(), "small") ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD );
        
        ( (TextView) binding.text ).setCompoundDrawablePadding(
                Objects.equals(item.element.getFontSize(), "small") ? 0 : paddingSmall
        );
        
        ( (TextView) binding.text ).setPadding(
                Objects.equals(item.element.getFontSize(), "small") ? 0 : paddingSmall,
                Objects.equals(item.element.getFontSize(), "small") ? 0 : paddingSmall,
                Objects.equals(item.element.getFontSize(), "small") ? 0 : paddingSmall,
                Objects.equals(item.element.getFontSize(), "small") ? 0 : paddingSmall);
    
        // In "small" mode the icon goes in this separate view, which is shown, and the text is
        // size 10, regular, with no padding. Otherwise this view is GONE, and IconTarget puts the
        // icon above bold size-14 text.
        ImageView iconView = (ImageView) binding.icon;
        iconView.setVisibility(Objects.equals(item.element.getFontSize(), "small") ?  View.VISIBLE :  View.GONE);
        
        String icon = item.element.getIcon();
        View itemView = this.itemView;
        
        // Starts as true, so a null icon takes the else branch just like an empty string.
        boolean isEmpty = true;
    
        if (icon != null) {
            isEmpty = icon.length() <= 0;
        }
        
        if (!isEmpty) {
    
            RequestBuilder<Drawable> request = Glide.with(itemView).load(item.element.getIcon());
            request.into( new IconTarget(item, this) );
        } else {
            // Both icon slots are cleared because the holder is reused, and a drawable from an
            // earlier item would otherwise stay visible.
            iconView.setImageDrawable(null);
            ( (TextView) binding.text ).setCompoundDrawables(null, null, null, null);
        }
        
        root.setOnClickListener(new ClickDispatcher(this, 21, item));
        
        String align = item.element.getAlign();
        
        // A null align and any value other than the four listed fall back to CENTER; "bottom"
        // gives Gravity.BOTTOM alone, with no horizontal part.
        if (align == null) {
            gravity = Gravity.CENTER;
        } else {
            switch ( align ) {
                case "left":
                    gravity = Gravity.START;
                    break;
                case "center":
                    gravity = Gravity.CENTER;
                    break;
                case "right":
                    gravity = Gravity.END;
                    break;
                case "bottom":
                    gravity = Gravity.BOTTOM;
                    break;
                default:
                    gravity = Gravity.CENTER;
            }
        }
        
        ( (TextView) binding.text ).setGravity(gravity);
    }
    
    public ElementHolder(IconTextBinding binding, ActionHandler callbacks, boolean fullPadding) {
        super((LinearLayout) binding.rootView);
        this.binding = binding;
        this.listener = callbacks;
        this.fullPadding = fullPadding;
    }
    
    public static final int VIEW_TYPE = 0;
    
}
