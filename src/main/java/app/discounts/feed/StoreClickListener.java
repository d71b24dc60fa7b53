/*
 * Click handler for a store card, with two behaviours chosen by which constructor builds it:
 * opening the dialer for the store's phone, or handing the store to the holder's ActionHandler.
 * StoreViewHolder uses the first for the call button and the second for the whole card.
 */
package app.discounts.feed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.actions.ActionHandler;

import com.torlarel.app.feed.model.StoreDetails;

import androidx.core.content.ContextCompat;

public final class StoreClickListener implements View.OnClickListener {

    public final int action;
    public final StoreDetails store;
    public final StoreViewHolder holder;

    public StoreClickListener(StoreDetails store, StoreViewHolder holder) {
        // Argument order picks the action: store first means dial, holder first means open
        // details.
        this.action = 0;
        this.store = store;
        this.holder = holder;
    }

    public StoreClickListener(StoreViewHolder holder, StoreDetails store) {
        this.action = 1;
        this.holder = holder;
        this.store = store;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // Opens the dialer with the store's phone number
                Intent callIntent = new Intent("android.intent.action.DIAL", Uri.fromParts("tel", store.getStore().getLocationData().getRaw_phone(), null));
                Context context = holder.binding.getRoot().getContext();
                ContextCompat.startActivity(context, callIntent, null);
                break;
            default:
                ActionHandler handler = holder.callback;
                // A holder built without a callback ignores the click.
                if (handler != null) {
                    handler.openStoreDetails(store);
                }
                break;
        }
    }

}
