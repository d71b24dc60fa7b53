package observers;

import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Observer;

import com.torlarel.app.fragment.OfferDetailsFragment;

/**
 * Observer of the feed's shared view model; kind picks the screen. Kind 1, the offer details
 * screen: the offer's interactive state was saved (FeedViewModel.interactiveSet), so the loading
 * spinner started by the add button goes away and the button shows the new state.
 */
public final class DispatchingObserver implements Observer<Object> {
    public final int kind;
    public final Object target;

    public DispatchingObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        OfferDetailsFragment fragment = (OfferDetailsFragment) this.target;
        // The binding is gone once the view is destroyed; a late update changes nothing then.
        if (fragment.binding == null || value == null) {
            return;
        }
        boolean interactiveSet = (Boolean) value;
        fragment.binding.descriptionEt.setVisibility(View.GONE);
        ((Button) fragment.binding.actionButton).setText(interactiveSet ? "Offer Added" : "Add Offer");
    }
}
