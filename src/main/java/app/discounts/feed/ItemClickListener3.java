/*
 * Click listener used by SingleItemViewHolder for two targets of one item. The mode set at
 * construction decides what reaches the holder's ActionHandler: the item's action for the icon, or
 * the item itself for the card.
 */
package app.discounts.feed;

import android.view.View;

import app.actions.ActionHandler;
import com.torlarel.app.feed.model.SingleItemData;

public final class ItemClickListener3 implements View.OnClickListener {
    /**
     * 0 sends the item's action; any other value sends the whole item. SingleItemViewHolder passes
     * 0 for the icon and 1 for the card.
     */
    public final int mode;
    public final SingleItemData item;
    public final SingleItemViewHolder holder;

    public ItemClickListener3(final SingleItemViewHolder holder, final SingleItemData item, final int mode) {
        this.mode = mode;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        // Both branches read the holder's listener at click time and do nothing when it is null.
        // In mode 0 a null item sends null as the action.
        switch (mode) {
            case 0:
                // icon click: forwards the item's action
                final ActionHandler listener = this.holder.listener;
                if (listener != null) {
                    final SingleItemData item = this.item;
                    listener.navigate(item != null ? item.getAction() : null);
                    break;
                }
                break;
            default:
                // card click: forwards the whole item
                final ActionHandler listener2 = this.holder.listener;
                if (listener2 == null) {
                    break;
                }
                listener2.navigate(this.item);
                break;
        }
    }
}
