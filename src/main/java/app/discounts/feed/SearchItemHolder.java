/*
 * Shows a search field with a button. The constructor builds one ColorStateList from the primary
 * color and a general text color. Each bind applies that list to the field's stroke and hint so
 * both follow focus, and tints the button. It also fills the text and hint from the item's search
 * data, loads the button icon with Glide, and routes button clicks to a ClickDispatcher with code
 * 20.
 */
package app.discounts.feed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.good2go.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlarel.app.model.DiscountsFeedResponse;

import app.actions.ActionHandler;
import app.binding.IconTextBinding;
import app.binding.ModalTimerBinding;
import app.ui.clicks.ClickDispatcher;
import compat.CompatHelpers;
import app.feed.ui.BaseFeedViewHolder2;
import app.ui.AppGlobals;

public final class SearchItemHolder extends BaseFeedViewHolder2 {
    
    public final ModalTimerBinding binding;
    public final ActionHandler listener;
    /**
     * Built once per holder, so it keeps the primary color read at construction, while the button
     * tint in bind reads that color again on every bind.
     */
    public final ColorStateList focusTintList;
    
    @Override
    public final void bind(Object feedItem) {
        
        DiscountsFeedResponse.FeedItem item = (DiscountsFeedResponse.FeedItem) feedItem;
        View itemView = this.itemView;
        
        RequestBuilder<Drawable> request = Glide.with(itemView).load( item.search.getButtonIcon() );
        request.into( (ImageView) this.binding.firstChild );
        
        IconTextBinding searchBinding = (IconTextBinding) this.binding.secondChild;
        Drawable drawable = ( (TextInputEditText) searchBinding.text ).getBackground();
        
        // The stroke is set only when the background is a GradientDrawable; any other background
        // is left as it is.
        GradientDrawable stroke = drawable instanceof GradientDrawable ? (GradientDrawable) drawable : null;
        
        if (stroke != null) {
            // 1 dp converted to pixels for the current screen density.
            int width = (int) CompatHelpers.dpToPx(1, itemView.getContext());
            
            stroke.setStroke(width, focusTintList);
        }
        
        ( (TextInputLayout) searchBinding.icon )
                .setHintTextColor(focusTintList);
        
        ImageView searchBtn = (ImageView) this.binding.firstChild;
        searchBtn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor( AppGlobals.primaryColor )));
        
        ( (TextInputEditText) searchBinding.text )
                .setText(item.search.getText());
        
        ( (TextInputLayout) searchBinding.icon )
                .setHint(item.search.getSubject());
        
        searchBtn.setOnClickListener( new ClickDispatcher(this, 20, item) );
    }
    
    public SearchItemHolder(ModalTimerBinding searchBinding, ActionHandler listener) {
        super(searchBinding.getLinearRoot());
        View root = this.itemView;
        this.binding = searchBinding;
        this.listener = listener;
        // 16842908 is android.R.attr.state_focused: focused first, then not focused
        int[][] states = new int[2][];
        int[] state = new int[]{16842908};
        states[0] = state;
        // ColorStateList uses the first spec that matches, and the negative id matches any state
        // without focus, so every state falls into one of the two entries.
        state = new int[]{-16842908};
        states[1] = state;
        int[] colors = new int[2];
        colors[0] = Color.parseColor( AppGlobals.primaryColor );
        colors[1] = root.getResources().getColor(R.color.RT_GENERAL_TEXT);
        ColorStateList tintList = new ColorStateList(states, colors);
        this.focusTintList = tintList;
    }
    
    public static final int VIEW_TYPE = 0;
    
}
