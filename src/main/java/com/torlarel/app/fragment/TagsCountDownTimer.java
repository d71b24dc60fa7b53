/*
 * Countdown that updates a discount detail fragment's message text every second and then disables
 * its footer. Each tick formats the remaining time through TagsView.formatTimeLeft with the
 * requireLogin flag and posts the text onto the message view. The finish hides the message and
 * dims and disables the footer.
 */
package com.torlarel.app.fragment;

import android.os.CountDownTimer;
import android.view.View;

import app.binding.ListScreenBinding;
import com.torlarel.app.customView.TagsView;
import diagnostics.DispatchTask;

public final class TagsCountDownTimer extends CountDownTimer {

    public final boolean requireLogin;
    public final DiscountDetailFragment fragment;

    public TagsCountDownTimer(DiscountDetailFragment fragment, long millis, boolean requireLogin) {
        // Fires onTick every 1000 ms until millis have elapsed.
        super(millis, 1000L);
        this.fragment = fragment;
        this.requireLogin = requireLogin;
    }

    @Override
    public final void onTick(long timeLeft) {
        String text = TagsView.formatTimeLeft(this.requireLogin, timeLeft);
        DiscountDetailFragment fragment;
        fragment = this.fragment;
        // Ticks and the finish are ignored when the fragment fails isAdded() or has no binding.
        if (fragment.isAdded()) {

            ListScreenBinding binding = fragment.binding;
            if (binding != null) {

                // The text is applied by a DispatchTask posted to the message view's queue instead
                // of being set directly.
                binding.messageText.post(new DispatchTask(this, 25, text));
            }
        }

    }

    @Override
    public final void onFinish() {
        DiscountDetailFragment fragment = this.fragment;
        if (fragment.isAdded()) {

            ListScreenBinding binding = fragment.binding;
            if (binding != null) {

                // INVISIBLE keeps the message's space in the layout, so the footer does not shift.
                binding.messageText.setVisibility(View.INVISIBLE);
                // Half alpha and disabled together show the offer as no longer redeemable.
                binding.footer.setAlpha(0.5F);
                binding.footer.setEnabled(false);
            }
        }

    }
}
