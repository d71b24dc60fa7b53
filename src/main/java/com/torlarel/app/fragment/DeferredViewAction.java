/*
 * Runs one of several deferred view adjustments, chosen by the integer kind and applied to target,
 * which run() casts to the type that branch expects. Kinds 0 to 6 each have their own branch, and
 * any other value falls through to the navigation-view branch. A target that does not match its
 * kind fails with a ClassCastException only when run() executes. Several branches read measured
 * view heights, and getHeight() returns 0 before a view has been laid out.
 */
package com.torlarel.app.fragment;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.binding.DialogBinding;
import com.good2go.app.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.torlarel.app.activity.ToolbarStateUpdater;
import com.torlarel.app.customView.PinEntryEditText;
import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem;
import com.torlarel.app.listItem.DiscountItem2;
import com.torlarel.app.login.LoginSignUpActivity;
import com.torlarel.app.login.loyalty.LoyaltyLoginContainerFragment;
import com.torlarel.app.login.v4.OtpVerificationV4Fragment;
import com.torlarel.bubbleactivebottomnavigation.FluidBottomNavigation;
import app.ui.AppPreferences;
import app.ui.ButtonState;
import util.KeyboardUtils;

public final class DeferredViewAction implements Runnable {
    /**
     * Selects the branch in run(); any value outside 0 to 6 requests a layout on a
     * FluidBottomNavigation.
     */
    public final int kind;
    /**
     * Cast in run() to the type matching kind, so the pairing of kind and target must be kept by
     * whoever builds this action.
     */
    public final Object target;

    @Override
    public final void run() {
        int i = this.kind;
        if (i == 0) {
            RedeemFragment redeemFragment = (RedeemFragment) this.target;
            // Long messages become scrollable and show the expand button.
            if (redeemFragment.binding.tvFinePrint.getLineCount() > 9) {
                var dialogBinding = redeemFragment.binding;
                // The movement method lets the TextView scroll its own text, so the fine print
                // stays inside its box instead of growing past it.
                dialogBinding.tvFinePrint.setMovementMethod(new ScrollingMovementMethod());
                redeemFragment.binding.scrollText.setVisibility(View.VISIBLE);
            }
        } else if (i == 1) {
            StoreDetailFragment2 storeDetailFragment2 = (StoreDetailFragment2) this.target;
            BottomSheetBehavior bottomSheetBehavior = storeDetailFragment2.bottomSheet;
            // For example, with a 900px container, a 300px footer and a density of 2, peek height
            // is 112 + 600 = 712px.
            int sheetOffset = storeDetailFragment2.binding.mainContainer.getHeight() - storeDetailFragment2.binding.footerText.getHeight();
            bottomSheetBehavior.setPeekHeight(HorizontalSliderItem.dpToPx(storeDetailFragment2.requireContext(), 56) + sheetOffset);
        } else if (i == 2) {
            CommentSubmitFragment commentSubmitFragment = (CommentSubmitFragment) this.target;
            // The toolbar is only reset when a tracker is attached, and the tracker must also be a
            // ToolbarStateUpdater or the cast fails.
            if (commentSubmitFragment.screenTracker != null) {
                ((ToolbarStateUpdater) commentSubmitFragment.screenTracker).updateToolbar(ButtonState.None, "");
            }
            ((EditText) commentSubmitFragment.getBinding().rootView).requestFocus();
            // Focus is requested first so that the soft keyboard opens for this field.
            KeyboardUtils.showKeyboard(commentSubmitFragment.requireContext(), (EditText) commentSubmitFragment.getBinding().rootView);
        } else if (i == 3) {
            DiscountItem2 discountItem2 = (DiscountItem2) this.target;
            ((FrameLayout.LayoutParams) discountItem2.redeemCard.getLayoutParams()).height = discountItem2.actionCard.getHeight();
            // The card height is copied from the action card before inflating, so the inflated
            // redeem view fills the same height; new users get the login layout instead of the
            // redeem button.
            discountItem2.inflater.inflate(AppPreferences.getNewUser() ? R.layout.view_redeem_login : R.layout.view_redeem_button, discountItem2.redeemCard);
        } else if (i == 4) {
            LoginSignUpActivity loginSignUpActivity = (LoginSignUpActivity) this.target;
            LoginSignUpActivity.runDeferredAction(loginSignUpActivity);
        } else if (i == 5) {
            LoyaltyLoginContainerFragment loyaltyLoginContainerFragment = (LoyaltyLoginContainerFragment) this.target;
            int height = ((ImageView) loyaltyLoginContainerFragment.binding.primaryView).getHeight();
            // Stores the sum of two measured heights, such as 120 + 80 = 200px, in
            // loyaltyTabIndex; both are 0 if the views are not laid out yet.
            loyaltyLoginContainerFragment.loyaltyTabIndex = loyaltyLoginContainerFragment.binding.finePrintView.getHeight() + height;
        } else if (i == 6) {
            OtpVerificationV4Fragment otpVerificationV4Fragment = (OtpVerificationV4Fragment) this.target;
            KeyboardUtils.showKeyboard(otpVerificationV4Fragment.requireContext(), (PinEntryEditText) otpVerificationV4Fragment.binding.footerView);
        } else {
            FluidBottomNavigation fluidBottomNavigation = (FluidBottomNavigation) this.target;
            // Forces a fresh measure and layout pass on the navigation view.
            fluidBottomNavigation.requestLayout();
        }
    }

    public DeferredViewAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
