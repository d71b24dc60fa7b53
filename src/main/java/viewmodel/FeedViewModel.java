package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped state of the discounts feed that outlives the feed fragment: whether the offer
 * the user last toggled is set as interactive (added) or not. The navigation activity updates it
 * when a point reward's interactive_set flag changes, so screens observing it can follow.
 */
public class FeedViewModel extends ViewModel {

    public final MutableLiveData<Boolean> interactiveSet = new MutableLiveData<>();
}
