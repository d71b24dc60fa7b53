/*
 * Draws a paged list of loyalty point activity on top of ItemListAdapter2, which supplies the
 * items and takes the refresh handler. A row is a loading row when its item id is -1 and a loyalty
 * point row otherwise. A recycled view is reused only when its class already matches.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.good2go.app.R;
import com.torlarel.app.fragment.PullRefreshHandler;
import com.torlarel.app.listItem.LoadingItem;
import com.torlarel.app.listItem.LoyaltyPointItem;
import com.torlarel.app.model.LoyaltyActivity;

public final class LoyaltyAdapter extends ItemListAdapter2 {
    public final LayoutInflater layoutInflater;

    public LoyaltyAdapter(FragmentActivity activity, PullRefreshHandler pullRefreshHandler) {
        super(pullRefreshHandler);
        this.layoutInflater = LayoutInflater.from(activity);
    }

    @Override // android.widget.Adapter
    public View getView(int position, View view, ViewGroup parent) {
        View itemView;
        LoadingItem loadingItem;
        LoyaltyPointItem loyaltyPointItem;
        if (((int) getItemId(position)) != -1) {
            if (view instanceof LoyaltyPointItem) {
                loyaltyPointItem = (LoyaltyPointItem) view;
            } else {
                loyaltyPointItem = (LoyaltyPointItem) this.layoutInflater.inflate(R.layout.item_loyalty_point, (ViewGroup) null);
            }
            // The item at this position must be a LoyaltyActivity, or the cast fails.
            loyaltyPointItem.setUpView((LoyaltyActivity) getItem(position));
            itemView = loyaltyPointItem;
        } else {
            if (view instanceof LoadingItem) {
                loadingItem = (LoadingItem) view;
            } else {
                loadingItem = (LoadingItem) this.layoutInflater.inflate(R.layout.item_loading, (ViewGroup) null);
            }
            loadingItem.show();
            itemView = loadingItem;
        }
        // Only the last row keeps bottom padding, set equal to its top padding, so a top of 12
        // gives 12. Every other row gets 0, so a row recycled from last place loses it.
        if (position == getCount() - 1) {
            itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(), itemView.getPaddingRight(), itemView.getPaddingTop());
        } else {
            itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(), itemView.getPaddingRight(), 0);
        }
        return itemView;
    }
}
