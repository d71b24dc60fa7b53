/*
 * Shows a content row with a subject, a body, an optional left icon, an optional right icon and
 * right text, on a white item background. Padding follows the fullPadding flag, and images are
 * loaded with Glide. Two ItemClickListener2 instances route clicks through the listener this
 * holder stores: code 0 on the right icon sends the item's Right, and code 1 on the whole row
 * sends its SimpleContentData.
 */
package app.discounts.feed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.good2go.app.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.torlarel.app.dialog.Right;
import com.torlarel.app.feed.model.SimpleContentData;
import com.torlarel.app.model.DiscountsFeedResponse;

import app.actions.ActionHandler;
import app.binding.ModalItemBinding;
import app.feed.ui.BaseFeedViewHolder2;
import app.ui.AppGlobals;

public final class SimpleContentHolder extends BaseFeedViewHolder2 {
    
    public final boolean fullPadding;
    public final ModalItemBinding binding;
    public final ActionHandler listener;
    
    @Override
    public final void bind(Object feedItem) {
        
        DiscountsFeedResponse.FeedItem item = (DiscountsFeedResponse.FeedItem) feedItem;
        
        int margin4 = (int) binding.getGroupLayout().getContext().getResources().getDimension(R.dimen.padding_16dp);
        int padding4 = (int) binding.getGroupLayout().getContext().getResources().getDimension(R.dimen.padding_8dp);
        
        // fullPadding puts padding_16dp on every side; otherwise top and bottom use padding_8dp.
        if (fullPadding) {
            
            View root = binding.getGroupLayout();
            root.setPadding(margin4, margin4, margin4, margin4);
        } else {
            binding.getGroupLayout().setPadding(margin4, padding4, margin4, padding4);
        }
    
        ( (TextView) binding.finePrintView ).setText(item.simpleContentData.getSubject());
    
        ( (TextView) binding.rootView ).setText(item.simpleContentData.getBody());
    
        ShapeableImageView leftIcon = (ShapeableImageView) binding.labelView;
        String leftIconUrl = item.simpleContentData.getLeftIcon();
        
        // A null or empty left icon URL hides the view and skips the load, so the image view is
        // not cleared and only its GONE state hides an earlier image.
        leftIcon.setVisibility(leftIconUrl != null && leftIconUrl.length() != 0 ? View.VISIBLE : View.GONE);
        
        leftIconUrl = item.simpleContentData.getLeftIcon();
        View itemView = this.itemView;
        if ( leftIconUrl != null && leftIconUrl.length() != 0 ) {
            
            Glide.with(itemView).load( item.simpleContentData.getLeftIcon() ).into(leftIcon);
        }
    
        binding.getGroupLayout().setBackgroundResource(R.drawable.button_item_background_white);
    
        ImageView rightIcon = (ImageView) binding.primaryView;
        // The right icon is shown whenever there is a Right, even if that Right has no icon URL.
        rightIcon.setVisibility(item.simpleContentData.getRight() != null ? View.VISIBLE : View.GONE);
        RequestManager requestManager = Glide.with(itemView);
        SimpleContentData content = item.simpleContentData;
    
        // Stays null when the content or its Right is missing; the Glide request below is still
        // made with it.
        String rightIconUrl = null;
        
        if (content != null) {
    
            Right right = content.getRight();
            
            if (right != null) {
                rightIconUrl = right.getIcon();
            }
        }
    
        RequestBuilder<Drawable> request = requestManager.load(rightIconUrl);
        request.into(rightIcon);
        // Code 0 makes ItemClickListener2 navigate with the Right rather than the whole content.
        rightIcon.setOnClickListener(new ItemClickListener2(this, item, 0));
    
        TextView rightText = (TextView) binding.subjectView;
        String rightTextValue = item.simpleContentData.getRightText();
        
        // As with the left icon, null or empty right text hides the view; the text is still set,
        // and in the primary color.
        rightText.setVisibility(rightTextValue != null && rightTextValue.length() != 0 ? View.VISIBLE : View.GONE);
    
        rightText.setText(item.simpleContentData.getRightText());
        rightText.setTextColor(Color.parseColor( AppGlobals.primaryColor ));
    
        // Code 1 makes a click on the row navigate with the item's SimpleContentData.
        binding.getGroupLayout().setOnClickListener(new ItemClickListener2(this, item, 1));
    }
    
    public SimpleContentHolder(ModalItemBinding binding, ActionHandler callbacks, boolean fullPadding) {
        super(binding.getGroupLayout());
        this.binding = binding;
        this.listener = callbacks;
        this.fullPadding = fullPadding;
    }
    
    public static final int VIEW_TYPE = 0;
    
}
