/*
 * Counts down a redeem timer shown by a RewardFragment, ticking once per second. Each tick rounds
 * the remaining time up to whole seconds, writes the formatted text and the progress ring, and
 * turns the views red in the last quarter. On finish the display is zeroed and the fragment's
 * action button is clicked. Both timerType branches make the same updates. All of them are skipped
 * while the fragment is not visible, although the timer keeps running.
 */
package com.torlarel.app.fragment;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.good2go.app.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import androidx.core.graphics.ColorUtils;
import databinding.RedeemPatronBinding;
import app.reactive.NullChecks;

public final class FragmentCountDownTimer extends CountDownTimer {
    public final Fragment fragment;
    /**
     * The full length given at construction. It is the base of both the progress percentage and
     * the red threshold, and it never changes.
     */
    public final long durationMillis;
    /**
     * 0 takes the first branch of each switch, and any other value takes the default branch.
     */
    public final int timerType;

    public FragmentCountDownTimer(long millisInFuture, Fragment fragment, int timerType) {
        // Ticks every 1000 ms.
        super(millisInFuture, 1000);
        this.timerType = timerType;
        this.fragment = fragment;
        this.durationMillis = millisInFuture;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (this.timerType) {
            case 0:
                // DiscountFragment countdown
                long secondsLeft = (long) Math.ceil(millisUntilFinished / 1000.0);
                long updatedMillis = secondsLeft * 1000;
                RewardFragment discountFragment = (RewardFragment) fragment;
                // All view updates are skipped while isVisible() returns false.
                if (discountFragment.isVisible()) {
                    RedeemPatronBinding binding = discountFragment.binding;
                    if (binding == null) NullChecks.throwUninitialized("binding");
                    binding.timerText.setText(discountFragment.formatCountdown(updatedMillis));

                    // With durationMillis 60000 the threshold is 15000. The rounded value turns
                    // the views red from 14000 down, and at 15000 they stay normal. Nothing in
                    // this class turns them back.
                    if (updatedMillis < durationMillis / 4) {
                        ((CircularProgressBar) discountFragment.binding.progressBar).setProgressBarColor(discountFragment.getResources().getColor(R.color.red));
                        discountFragment.binding.timerText.setTextColor(discountFragment.getResources().getColor(R.color.red));
                        discountFragment.binding.titleText.setTextColor(discountFragment.getResources().getColor(R.color.red));
                        ((TextView) discountFragment.binding.subtitleText).setTextColor(discountFragment.getResources().getColor(R.color.red));
                        ((CircularProgressBar) discountFragment.binding.progressBar).setBackgroundProgressBarColor(ColorUtils.setAlphaComponent(
                                discountFragment.getResources().getColor(R.color.red), 25));
                    }
                    RedeemPatronBinding binding2 = discountFragment.binding;
                    if (binding2 == null) NullChecks.throwUninitialized("binding");
                    CircularProgressBar progressBar = (CircularProgressBar) binding2.progressBar;
                    // Casting updatedMillis to float first makes the division floating point. For
                    // example, 5000 × 100 / 60000 gives 8.33 percent rather than 8.
                    progressBar.setProgress((float) updatedMillis * 100 / durationMillis);
                }
                break;
            // Repeats the case 0 steps one by one, without the explicit casts on the ring and
            // subtitle.
            default:
                // RewardFragment countdown
                secondsLeft = (long) Math.ceil(millisUntilFinished / 1000.0);
                updatedMillis = secondsLeft * 1000;
                RewardFragment rewardFragment = (RewardFragment) fragment;
                if (rewardFragment.isVisible()) {
                    RedeemPatronBinding binding3 = rewardFragment.binding;
                    if (binding3 == null) NullChecks.throwUninitialized("binding");
                    binding3.timerText.setText(rewardFragment.formatCountdown(updatedMillis));

                    if (updatedMillis < durationMillis / 4) {
                        rewardFragment.binding.progressBar.setProgressBarColor(rewardFragment.getResources().getColor(R.color.red));
                        rewardFragment.binding.timerText.setTextColor(rewardFragment.getResources().getColor(R.color.red));
                        rewardFragment.binding.titleText.setTextColor(rewardFragment.getResources().getColor(R.color.red));
                        rewardFragment.binding.subtitleText.setTextColor(rewardFragment.getResources().getColor(R.color.red));
                        rewardFragment.binding.progressBar.setBackgroundProgressBarColor(ColorUtils.setAlphaComponent(
                                rewardFragment.getResources().getColor(R.color.red), 25));
                    }
                    RedeemPatronBinding binding4 = rewardFragment.binding;
                    if (binding4 == null) NullChecks.throwUninitialized("binding");
                    binding4.progressBar.setProgress((float) updatedMillis * 100 / durationMillis);
                }
                break;
        }
    }

    @Override
    public void onFinish() {
        switch (this.timerType) {
            case 0:
                // DiscountFragment countdown
                RewardFragment discountFragment = (RewardFragment) fragment;
                // If the fragment is not visible when the timer ends, neither the reset nor the
                // click happens, and the timer does not call again.
                if (discountFragment.isVisible()) {
                    RedeemPatronBinding binding = discountFragment.binding;
                    if (binding == null) NullChecks.throwUninitialized("binding");
                    binding.timerText.setText(discountFragment.formatCountdown(0L));
                    RedeemPatronBinding binding2 = discountFragment.binding;
                    if (binding2 == null) NullChecks.throwUninitialized("binding");
                    CircularProgressBar progressBar = (CircularProgressBar) binding2.progressBar;
                    progressBar.setProgress((float) 0);
                    // Runs the button's click listener as if it had been tapped, after the display
                    // shows zero.
                    discountFragment.binding.actionButton.performClick();
                }
                break;
            default:
                // RewardFragment countdown
                RewardFragment rewardFragment = (RewardFragment) fragment;
                if (rewardFragment.isVisible()) {
                    RedeemPatronBinding binding3 = rewardFragment.binding;
                    if (binding3 == null) NullChecks.throwUninitialized("binding");
                    binding3.timerText.setText(rewardFragment.formatCountdown(0L));
                    binding3 = rewardFragment.binding;
                    if (binding3 == null) NullChecks.throwUninitialized("binding");
                    binding3.progressBar.setProgress((float) 0);
                    // Same automatic click as in case 0, after zeroing the text and the ring.
                    rewardFragment.binding.actionButton.performClick();
                }
                break;
        }
    }
}
