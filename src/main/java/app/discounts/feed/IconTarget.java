/*
 * Receives an icon loaded by Glide for an ElementHolder, then places and tints it from the
 * element's data. In "small" mode the drawable is tinted and set into the holder's separate icon
 * view; otherwise it becomes the text's top compound drawable. Every compound drawable on the text
 * is then tinted with the element's tint color, or with the app's primary color when none is set.
 */
package app.discounts.feed;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlarel.app.model.DiscountsFeedResponse;

import java.util.Objects;

import com.bumptech.glide.request.target.CustomTarget;
import app.ui.AppGlobals;

public final class IconTarget extends CustomTarget {
    
    public final DiscountsFeedResponse.FeedItem item;
    public final ElementHolder holder;
    
    /**
     * Nothing is done when Glide clears the load, so the views keep whatever drawable they already
     * had.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    
    }
    
    @Override
    public final void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        
        Drawable icon = (Drawable) resource;
        
        if ( Objects.equals(this.item.element.getFontSize(), "small") ) {
            
            // SRC_IN keeps the icon's shape and replaces its colors with the tint.
            icon.setColorFilter(new PorterDuffColorFilter(Color.parseColor( this.item.element.getTintColor() != null ? this.item.element.getTintColor() : AppGlobals.primaryColor ),
                    PorterDuff.Mode.SRC_IN ));
            
            ImageView iconView = (ImageView) holder.binding.icon;
            iconView.setImageDrawable(icon);
        
        } else {
            
            ( (TextView) holder.binding.text )
                    .setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        }
        
        // Runs in both modes; in "small" mode it tints whatever compound drawables the text
        // already has.
        Drawable[] drawables = ( (TextView) holder.binding.text ).getCompoundDrawables();
        
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor( this.item.element.getTintColor() != null ? this.item.element.getTintColor() : AppGlobals.primaryColor ), PorterDuff.Mode.SRC_IN));
            }
        }
    }
    
    public IconTarget(DiscountsFeedResponse.FeedItem item, ElementHolder holder) {
        super();
        this.item = item;
        this.holder = holder;
    }
    
}
