/*
 * Shows the details of one offer: a compact offer card, the store address header, the fine print,
 * an optional participating-stores row and an Add Offer button, tinted with the app's primary
 * colour. onCreateView binds the layout by hand, fills it from feedItem and wires clicks to
 * DiscountItemClickListener kinds 0, 1 and 2. It then observes the activity-scoped FeedViewModel's
 * interactiveSet through DispatchingObserver. feedItem and adapter must be assigned before the
 * view is created, and the binding lives only between onCreateView and onDestroyView.
 */
package com.torlarel.app.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.good2go.app.R;
import com.torlarel.app.listItem.DiscountCompactItem;
import com.torlarel.app.model.DiscountsFeedResponse;

import tracking.ScreenTracker;
import app.feed.ui.ConstantClickListener;
import app.ui.AppGlobals;
import app.ui.AppPreferences;
import app.ui.ButtonState;
import compat.ViewCompatHelper;
import app.binding.ItemBinding;
import app.binding.ListItemBinding2;
import app.binding.MultiLayoutBinding;
import app.binding.RedeemPointsRewardBinding;
import app.actions.ActionHandler;
import observers.DispatchingObserver;
import viewmodel.FeedViewModel;
import androidx.viewbinding.ViewBindings;

public class OfferDetailsFragment extends androidx.fragment.app.Fragment {
    /**
     * Handed to the compact card's bind call together with feedItem.
     */
    public ActionHandler adapter;
    public RedeemPointsRewardBinding binding;
    /**
     * Must be set before onCreateView; its discountData supplies the fine print, the participating
     * settings and the button label.
     */
    public DiscountsFeedResponse.FeedItem feedItem;
    /**
     * Optional; when set, it receives the toolbar title on each resume.
     */
    public ScreenTracker listener;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching, since the fragment manager adds the returned root itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_offer_details, viewGroup, false);
        // i always holds the id being looked up, so the exception at the end names the first
        // required view that is missing.
        int i = R.id.btn_add_offer;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_add_offer);
        // The lookups are nested, so the first null stops the chain and falls through to the
        // exception.
        if (button != null) {
            i = R.id.compact_item;
            View compactItemView = ViewBindings.findChildViewById(inflate, R.id.compact_item);
            if (compactItemView != null) {
                // Included layouts are wrapped in their own bindings as soon as they are found.
                ItemBinding compactItemBinding = ItemBinding.bind(compactItemView);
                i = R.id.include_container;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.include_container);
                if (linearLayout != null) {
                    i = R.id.linearLayout;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.linearLayout);
                    if (linearLayout2 != null) {
                        i = R.id.loading;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.loading);
                        if (progressBar != null) {
                            i = R.id.offerIdText;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.offerIdText);
                            if (textView != null) {
                                i = R.id.participatingHolder;
                                View participatingView = ViewBindings.findChildViewById(inflate, R.id.participatingHolder);
                                if (participatingView != null) {
                                    ListItemBinding2 participatingBinding = ListItemBinding2.bindParticipating(participatingView);
                                    i = R.id.store_detail_view;
                                    View storeDetailView = ViewBindings.findChildViewById(inflate, R.id.store_detail_view);
                                    if (storeDetailView != null) {
                                        MultiLayoutBinding storeDetailBinding = MultiLayoutBinding.bindView(storeDetailView);
                                        i = R.id.textView2;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.textView2);
                                        if (textView2 != null) {
                                            i = R.id.tncContainer;
                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.tncContainer);
                                            if (constraintLayout != null) {
                                                i = R.id.tncText;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tncText);
                                                if (textView3 != null) {
                                                    // Built only after every required lookup succeeded,
                                                    // so none of the views passed in is null.
                                                    this.binding = new RedeemPointsRewardBinding((ConstraintLayout) inflate, button, compactItemBinding, progressBar, textView, participatingBinding, storeDetailBinding, textView2, constraintLayout, textView3);
                                                    // The ViewModel is scoped to the activity, so this
                                                    // fragment shares its instance with other fragments
                                                    // of the same activity.
                                                    FeedViewModel viewModel = (FeedViewModel) new androidx.lifecycle.ViewModelProvider(requireActivity()).get(FeedViewModel.class);
                                                    ((LinearLayout) ((MultiLayoutBinding) this.binding.dialogLayout).headerView).setBackgroundColor(Color.parseColor(AppGlobals.primaryColor));
                                                    ((TextView) ((MultiLayoutBinding) this.binding.dialogLayout).frameRoot).setText(AppGlobals.store.getLocationData().getAddress());
                                                    ((TextView) ((MultiLayoutBinding) this.binding.dialogLayout).frameRoot).setOnClickListener(new DiscountItemClickListener(this, 0));
                                                    ((DiscountCompactItem) ((ItemBinding) this.binding.cancelButton).getRoot()).bind(this.feedItem, this.adapter, false);
                                                    ((DiscountCompactItem) ((ItemBinding) this.binding.cancelButton).getRoot()).setOnClickListener(new ConstantClickListener(1));
                                                    // The card container gets its foreground through
                                                    // ViewCompatHelper only on Android M (API 23) and
                                                    // later.
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                        ViewCompatHelper.applyForeground(((DiscountCompactItem) ((ItemBinding) this.binding.cancelButton).getRoot()).findViewById(R.id.card_container));
                                                    }
                                                    // The fine print comes straight from the feed item's
                                                    // discount data.
                                                    this.binding.termsQuote.setText(this.feedItem.discountData.getFinePrintText());
                                                    // The participating row is filled and made visible
                                                    // only when showParticipating is true; otherwise it
                                                    // keeps the visibility set in the layout. Its link
                                                    // text uses listener kind 1.
                                                    if (this.feedItem.discountData.settings.showParticipating) {
                                                        ((LinearLayout) ((ListItemBinding2) this.binding.dialogIcon).item).setVisibility(View.VISIBLE);
                                                        ((TextView) ((ListItemBinding2) this.binding.dialogIcon).itemIcon).setText(this.feedItem.discountData.settings.participatingCopy);
                                                        ((TextView) ((ListItemBinding2) this.binding.dialogIcon).value).setText(AppPreferences.getAppConfig().getParticipatingStoresCopy());
                                                        ((TextView) ((ListItemBinding2) this.binding.dialogIcon).value).setTextColor(Color.parseColor(AppGlobals.primaryColor));
                                                        ((TextView) ((ListItemBinding2) this.binding.dialogIcon).value).setOnClickListener(new DiscountItemClickListener(this, 1));
                                                    }
                                                    ((GradientDrawable) ((Button) this.binding.actionButton).getBackground()).setColor(Color.parseColor(AppGlobals.primaryColor));
                                                    // The label reflects interactive_set as it stands
                                                    // when the view is created: Offer Added when true,
                                                    // Add Offer otherwise.
                                                    boolean interactiveSet = this.feedItem.discountData.settings.interactive_set;
                                                    ((Button) this.binding.actionButton).setText(interactiveSet ? "Offer Added" : "Add Offer");
                                                    ((Button) this.binding.actionButton).setOnClickListener(new DiscountItemClickListener(this, 2));
                                                    // The view lifecycle owner ties the observer to this
                                                    // view, so it is removed when the view is destroyed
                                                    // and added again on the next onCreateView, with no
                                                    // duplicate observers across back stack round trips.
                                                    androidx.lifecycle.LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) this.binding.root;
                                                    DispatchingObserver observer = new DispatchingObserver(1, this);
                                                    viewModel.interactiveSet.observe(lifecycleOwner, observer);
                                                    return constraintLayout2;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; the message uses the resource name of id i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no references to destroyed views; code that touches
        // binding after this sees null.
        this.binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.listener != null) {
            // Each resume sets the toolbar to Pushed with the fixed title Offer Details.
            this.listener.updateToolbar(ButtonState.Pushed, "Offer Details");
        }
    }
}
