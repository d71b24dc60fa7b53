package app.player.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.torlarel.app.model.SubscriptionData;

import app.carwash.SubscriptionAdapter;
import app.carwash.SubscriptionSelectFragment;

/**
 * A click on the row at index of an adapter; kind picks the adapter. Kind 2 is the car wash
 * package list: the package's subscribe (or cancel) button hands that package to the select
 * screen's callback, which opens the review screen for it. The screen is the fragment that holds
 * the clicked view.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final int kind;
    public final Object target;

    public IndexedClickListener(int index, int kind, Object target) {
        this.index = index;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2:
            default: {
                SubscriptionAdapter adapter = (SubscriptionAdapter) this.target;
                SubscriptionData.Packages selected = (SubscriptionData.Packages) adapter.items.get(this.index);
                SubscriptionSelectFragment screen = FragmentManager.findFragment(view);
                if (screen.callback != null) {
                    screen.callback.onPackageSelected(selected);
                }
                return;
            }
        }
    }
}
