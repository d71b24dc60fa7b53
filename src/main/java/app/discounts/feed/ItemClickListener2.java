/*
 * Turns a click on a SimpleContentHolder row into navigation through the holder's ActionHandler.
 * It passes the item's Right for the right icon and its SimpleContentData for the whole row. The
 * listener is read from the holder at click time, and the click does nothing when it is null.
 */
package app.discounts.feed;

import android.view.View;

import com.torlarel.app.dialog.Right;
import com.torlarel.app.feed.model.SimpleContentData;
import com.torlarel.app.model.DiscountsFeedResponse;

import app.actions.ActionHandler;

public final class ItemClickListener2 implements View.OnClickListener {
    
    // 0 handles the right icon, any other value the whole item
    public final int which;
    public final SimpleContentHolder holder;
    public final DiscountsFeedResponse.FeedItem item;
    
    @Override
    public final void onClick(View it) {
        
        ActionHandler listener;
        switch (this.which) {
            case 0:
    
                // A null Right is passed on as it is, though SimpleContentHolder hides the right
                // icon in that case.
                listener = holder.listener;
                if (listener != null) {
    
                    Right right = item.simpleContentData.getRight();
                    listener.navigate(right);
                }
    
                return;
            default:
    
                listener = holder.listener;
                if (listener != null) {
    
                    SimpleContentData content = item.simpleContentData;
                    listener.navigate(content);
                }
        }
    }
    
    public ItemClickListener2(SimpleContentHolder holder, DiscountsFeedResponse.FeedItem item, int which) {
        this.which = which;
        this.holder = holder;
        this.item = item;
    }
}
