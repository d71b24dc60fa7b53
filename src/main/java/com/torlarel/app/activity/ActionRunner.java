/*
 * Gives one class two roles, both chosen by the kind field and the payload's type. As a dialog
 * callback it runs a confirm or cancel action against the payload. As an animation source it hands
 * out a spring or animation spec for each vector index. The generic (int, Object) constructor sets
 * kinds for the dialog role, while the other three constructors fix kinds 0, 1 and 2 for the
 * animation role. Both roles use the same kind numbers, so a runner built for one role should only
 * be used through that role's methods, because each branch casts the payload to the type its kind
 * expects.
 */
package com.torlarel.app.activity;

import android.app.Dialog;
import android.database.DataSetObserver;

import com.torlarel.app.fragment.CardActionCallback;
import com.torlarel.app.fragment.LoyaltyContainerFragment;
import com.torlarel.app.fragment.LoyaltyTabsAdapter;
import com.torlarel.app.fragment.ManageCardFragment;
import com.torlarel.app.fragment.PendingRequestAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.compose.animation.core.Animations;
import androidx.compose.animation.core.FloatSpringSpec;
import androidx.compose.animation.core.FloatAnimationSpec;
import androidx.compose.animation.core.AnimationVector;
import app.carwash.ReceiptsPagerAdapter;
import kotlin.ranges.RangesKt;
import app.data2.SurveyActions;
import app.feed.ui.DiscountFeedFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.core.app.ActivityCompat;
import kotlin.ranges.IntRange;
import kotlin.ranges.IntProgressionIterator;
import app.storemap.StoreMapFragment;
import app.ui.AppDialogs;
import app.ui.ButtonVariant;
import app.ui.DialogCallback;
import kotlin.collections.CollectionsKt;

public final class ActionRunner implements DialogCallback, Animations {
    /**
     * Selects the branch in every method, and its meaning depends on which constructor set it: 0
     * means a per-index spec list in get but a push-notification delete in onConfirm.
     */
    public final int kind;
    /**
     * Holds whatever the chosen branch casts to: a List of FloatSpringSpec, a single
     * FloatSpringSpec, a FloatAnimationSpec, or a dialog target such as a fragment or a response
     * handler.
     */
    public final Object payload;

    /**
     * Kind 0 returns the spec stored at index i, so i must lie inside the list built by the vector
     * constructor. Kind 1 returns its single spring spec for every index. Any other kind returns
     * the payload as a FloatAnimationSpec whatever i is.
     */
    public FloatAnimationSpec get(int i) {
        FloatSpringSpec keyframe;
        Object obj = this.payload;
        switch (this.kind) {
            case 0:
                switch (this.kind) {
                    case 0:
                        keyframe = (FloatSpringSpec) ((List) obj).get(i);
                        break;
                    default:
                        keyframe = (FloatSpringSpec) obj;
                        break;
                }
                return keyframe;
            case 1:
                switch (this.kind) {
                    case 0:
                        keyframe = (FloatSpringSpec) ((List) obj).get(i);
                        break;
                    default:
                        keyframe = (FloatSpringSpec) obj;
                        break;
                }
                return keyframe;
            default:
                return (FloatAnimationSpec) obj;
        }
    }

    @Override
    public final void onConfirm() {
        switch (this.kind) {
            case 0:
                // The wrapped value is the activity; it supplies both the context for the loader
                // dialog and the API client holder.
                TaggedValue taggedValue = (TaggedValue) this.payload;
                Dialog loaderDialog = AppDialogs.showLoaderDialog((NavigationBaseActivity) taggedValue.value);
                ((NavigationBaseActivity) taggedValue.value).apiClientHolder.getClass();
                // The loader dialog is not closed here; it is passed to the response handler
                // together with this runner.
                SurveyActions.getRtService().deletePushNotifications().enqueue(new SwitchResponseHandler(this, 0, loaderDialog));
                return;
            case 1:
                return;
            // Here the payload is a response handler whose target is the receipts adapter, and
            // confirming only dismisses that adapter's dialog.
            case 2:
                ((ReceiptsPagerAdapter) ((SwitchResponseHandler) this.payload).target).dialog.dismiss();
                return;
            case 3:
                DiscountFeedFragment discountFeedFragment = (DiscountFeedFragment) this.payload;
                discountFeedFragment.reloadFeature();
                if (discountFeedFragment.dialog != null) {
                    discountFeedFragment.dialog.dismiss();
                }
                // Clearing the reference after dismissing keeps a later confirm or cancel from
                // dismissing the same dialog again.
                discountFeedFragment.dialog = null;
                return;
            case 4: {
                // Walks from the response handler's target through its activity to the tabs
                // adapter, whose host is the loyalty container fragment.
                LoyaltyTabsAdapter loyaltyTabsAdapter = (LoyaltyTabsAdapter) ((PendingRequestAction) ((SwitchResponseHandler) this.payload).target).activity.owner;
                ((LoyaltyContainerFragment) loyaltyTabsAdapter.host).viewPager.setCurrentItem(2);
                // Having switched to the third page (index 2), the code fetches the adapter from
                // the same pager.
                PagerAdapter adapter = ((LoyaltyContainerFragment) loyaltyTabsAdapter.host).viewPager.getAdapter();
                // Notify the adapter's observers that its data changed.
                adapter.notifyDataSetChanged();
                return;
            }
            case 5:
                // Reloads the card list of the host fragment that the card callback carries.
                ManageCardFragment.loadCards(((CardActionCallback) this.payload).host);
                return;
            default:
                StoreMapFragment storeMapFragment = (StoreMapFragment) this.payload;
                // Any kind above 5 asks for fine location on the map fragment's activity with
                // request code 0, which comes back in the permission result callback.
                ActivityCompat.requestPermissions(storeMapFragment.requireActivity(), new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 0);
                return;
        }
    }

    /**
     * Used for the dialog role; the caller picks the kind that matches the payload's type.
     */
    public ActionRunner(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Builds kind 0 for the animation role: one spring spec per vector component, each sharing f
     * and f2 and taking that component as its third argument.
     */
    public ActionRunner(float f, float f2, AnimationVector keyframeSpec) {
        this.kind = 0;
        IntRange intRange = RangesKt.until(0, keyframeSpec.getSize$animation_core_release());
        // The range size becomes the list capacity. For a vector of size 3 the loop visits 0, 1
        // and 2 and adds three specs. A size of 0 leaves the list empty, so any later get call
        // would throw.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(intRange, 10));
        Iterator it = intRange.iterator();
        while (((IntProgressionIterator) it).hasNext()) {
            arrayList.add(new FloatSpringSpec(f, f2, keyframeSpec.get$animation_core_release(((IntProgressionIterator) it).nextInt())));
        }
        this.payload = arrayList;
    }

    /**
     * Kind 2 keeps the given spec and returns it from get for every index.
     */
    public ActionRunner(FloatAnimationSpec keyframeBase) {
        this.kind = 2;
        this.payload = keyframeBase;
    }

    /**
     * Kind 1 builds one spring spec with a fixed third argument of 0.01 and shares it across all
     * indexes.
     */
    public ActionRunner(float f, float f2) {
        this.kind = 1;
        this.payload = new FloatSpringSpec(f, f2, 0.01f);
    }

    /**
     * Only kind 3 reacts to a cancel; every other kind ignores it.
     */
    @Override
    public final void onCancel() {
        switch (this.kind) {
            case 3:
                DiscountFeedFragment discountFeedFragment = (DiscountFeedFragment) this.payload;
                if (discountFeedFragment.dialog != null) {
                    discountFeedFragment.dialog.dismiss();
                }
                discountFeedFragment.dialog = null;
                // After the dialog closes, a SECONDARY screen also pops the parent back stack, so
                // the user leaves that screen; other screen types stay where they are.
                if (discountFeedFragment.screenType == ButtonVariant.SECONDARY) {
                    discountFeedFragment.getParentFragmentManager().popBackStack();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
