package app.dispatch3;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;


import app.adapter.ItemListAdapter2;
import app.adapter.LoaderBase;
import app.api.ApiClient;
import app.carwash.ReceiptsFragment;
import app.carwash.ReceiptsPagerAdapter;
import app.carwash.ReviewSubscriptionFragment;
import app.feed.ui.DiscountFeedFragment;
import app.media.AudioVolumeStream;
import app.ui.AppDialogs;
import app.ui.AppPreferences;
import app.ui.ButtonVariant;

import androidx.fragment.app.FragmentResultListener;

import com.torlarel.app.activity.FeedNavigationListener;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.activity.SwitchResponseHandler;
import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem;
import com.torlarel.app.customView.horizontalSlider.SliderLayoutManager;
import com.torlarel.app.dialog.ViewImageDialog;
import com.torlarel.app.fragment.HeaderDataCallback;
import com.torlarel.app.fragment.LoyaltyContainerFragment;
import com.torlarel.app.fragment.LoyaltyTabsAdapter;
import com.torlarel.app.fragment.PendingRequestAction;
import com.torlarel.app.fragment.RedeemListFragment;
import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.ReceiptData;
import com.torlarel.app.model.RouteInfo;
import com.torlarel.app.model.SubHeaderData;

import items.ItemsConsumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import listeners.ReceiptActionListener;

/**
 * The app screens' small callbacks in one class; tag picks the behaviour and target is what it acts
 * on (its type depends on the tag):
 * <ul>
 * <li>0 (ReceiptsPagerAdapter): a tapped payment receipt is e-mailed to the account's address.</li>
 * <li>1 (LoyaltyContainerFragment), 2 (HeaderDataCallback of the loyalty screen): a tapped reward
 * stat opens its route; the brand icon opens the header route of the app config.</li>
 * <li>13 (CarWashSubscriptionListener), 14 (CarwashSubscriptionListener), 24
 * (DiscountDetailFragment): read through tag and target by SubscriptionPurchaseCallback and
 * CommentsCallback.</li>
 * <li>15 (FeedNavigationListener): a comment posted from the feed closes the comment screen and
 * reloads the feed.</li>
 * <li>16, 17 (ItemListAdapter), 18 (RewardListAdapter), 19 (ReceiptListAdapter): load the next
 * page.</li>
 * <li>20 (ReviewSubscriptionFragment): the payment page finished; it is closed and the
 * subscription submitted again.</li>
 * <li>21 (another TaggedDispatcher): the slider settled on a position, handed on to it.</li>
 * <li>22 (HorizontalSliderItem): a tapped slider item is scrolled to the centre.</li>
 * <li>23 (DiscountFeedFragment): the age gate's result; a passed gate reloads the page, a failed or
 * cancelled one leaves it.</li>
 * <li>25 (RedeemListFragment): the redeem pager follows the slider's position.</li>
 * <li>28 (Dialog): the image viewer's close button dismisses the dialog.</li>
 * </ul>
 */
public final class TaggedDispatcher implements callbacks.ReceiptActionListener, ReceiptActionListener, Function1,
        LoaderBase, AudioVolumeStream, SliderLayoutManager.OnItemSelectedListener, View.OnClickListener,
        ViewImageDialog.OnDismissListener, FragmentResultListener {

    public final int tag;
    public final Object target;

    public TaggedDispatcher(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    /** Tag 0: a payment receipt row was tapped. */
    @Override
    public final void onItemClicked(Object item) {
        ReceiptsPagerAdapter adapter = (ReceiptsPagerAdapter) this.target;
        ReceiptsFragment fragment = adapter.fragment;
        ReceiptData.Item receipt = (ReceiptData.Item) item;
        Dialog dialog = AppDialogs.showLoaderDialog(fragment.getActivity());
        // SwitchResponseHandler 5 dismisses the loader and tells the user the receipt was sent.
        ApiClient.getService()
                .emailCarWashReceipt(receipt.getId(), AppPreferences.getUser().getUserData().getEmail(),
                        fragment.dataStoreProvider.getLatitude(), fragment.dataStoreProvider.getLongitude())
                .enqueue(new SwitchResponseHandler(adapter, 5, dialog));
    }

    /** Tags 1 and 2: a reward stat (SubHeaderData) or the stats row's brand icon was tapped. */
    @Override
    public final void accept(Object item) {
        LoyaltyContainerFragment fragment;
        if (this.tag == 1) {
            fragment = (LoyaltyContainerFragment) this.target;
        } else {
            PendingRequestAction action = (PendingRequestAction) ((HeaderDataCallback) this.target).handler.target;
            fragment = (LoyaltyContainerFragment) ((LoyaltyTabsAdapter) action.activity.owner).host;
        }
        RouteInfo route;
        // A stat without its own route does nothing; other taps use the header route, if any.
        if (item instanceof SubHeaderData) {
            route = ((SubHeaderData) item).getRoute() == null ? null : (RouteInfo) item;
        } else {
            AppVersion.AppConfig appConfig = AppPreferences.getAppConfig();
            route = appConfig != null ? appConfig.headerConfig : null;
        }
        NavigationBaseActivity activity = (NavigationBaseActivity) fragment.getActivity();
        if (route == null || activity == null) {
            return;
        }
        activity.openFeature(new Feature(route), ButtonVariant.SECONDARY);
    }

    /** Tag 15: the comment just posted; tag 25: the slider position to show. */
    @Override
    public final Object invoke(Object value) {
        switch (this.tag) {
            case 15: {
                NavigationBaseActivity activity = ((FeedNavigationListener) this.target).activity;
                // Closes the comment screen, then reloads the feed so the new comment counts.
                activity.onBackPressed();
                activity.dismissDiscountFragment();
                break;
            }
            default:
                ((RedeemListFragment) this.target).pager.setCurrentItem(((Number) value).intValue());
                break;
        }
        return Unit.INSTANCE;
    }

    /** Tags 16 to 19: the next page of the target adapter, the way ItemListAdapter2.reload asks for the first. */
    @Override
    public final void loadMore() {
        ItemListAdapter2 adapter = (ItemListAdapter2) this.target;
        synchronized (adapter) {
            if (adapter.loading || !adapter.hasMore) {
                return;
            }
            adapter.loading = true;
            // -1 marks the loading row, which ItemsConsumer takes away when the page is in.
            adapter.addItem(-1, null);
            adapter.notifyDataSetChanged();
            adapter.taskRunner.onUpdate(new ItemsConsumer(adapter, true, null));
        }
    }

    /** Tag 20: the payment page reached its success or close marker. */
    @Override
    public final void reloadContent() {
        ReviewSubscriptionFragment fragment = (ReviewSubscriptionFragment) this.target;
        if (!fragment.isAdded()) {
            return;
        }
        // The web view was pushed on the review screen's child back stack (SubscriptionPurchaseCallback).
        fragment.getChildFragmentManager().popBackStack();
        fragment.submitSubscription();
    }

    /** Tag 21: the slider settled on layoutPosition. */
    @Override
    public final void onItemSelected(int layoutPosition) {
        ((TaggedDispatcher) this.target).invoke(layoutPosition);
    }

    /** Tag 22: a slider item was tapped. */
    @Override
    public final void onClick(View view) {
        HorizontalSliderItem slider = (HorizontalSliderItem) this.target;
        slider.setIndex(slider.recyclerView.getChildLayoutPosition(view));
    }

    /** Tag 23: the age gate (AgeGateClickListener) reports AGE_GATE_STATUS: SUCCESS, FAILURE or CANCEL. */
    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        DiscountFeedFragment fragment = (DiscountFeedFragment) this.target;
        if (!fragment.isAdded()) {
            return;
        }
        if ("SUCCESS".equals(result.getString("AGE_GATE_STATUS"))) {
            fragment.reloadFeature();
        } else {
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /** Tag 28: the image viewer's close button. */
    @Override
    public final void onDismiss() {
        ((Dialog) this.target).dismiss();
    }
}
