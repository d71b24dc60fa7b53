/*
 * Reacts to an animation on one of two fragment screens, chosen by kind: 0 means a RedeemFragment
 * with a FragmentRedeemBinding, and any other value means a RewardFragment with a
 * RedeemPatronBinding. When the animation starts, it reveals the fragment's code container. When
 * it ends, it measures where that container's bottom edge now sits and writes that value, less
 * 96dp, into the shared offsetHolder. The creator keeps the same FloatRef, so it can read the
 * measured offset after the end callback has run. The fragment must be the type that kind names,
 * or the cast throws ClassCastException.
 */
package com.torlarel.app.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.reactive.NullChecks;
import com.good2go.app.databinding.FragmentRedeemBinding;
import databinding.RedeemPatronBinding;
import kotlin.jvm.internal.Ref;
import android.util.TypedValue;

public final class AnimationPositionListener extends AnimatorListenerAdapter {

    public final androidx.fragment.app.Fragment fragment;
    /**
     * Kotlin FloatRef shared by reference with whoever built this listener; onAnimationEnd writes
     * its element field and never reads it.
     */
    public final Ref.FloatRef offsetHolder;

    /**
     * Selects the branch in both callbacks: 0 for RedeemFragment, anything else for
     * RewardFragment, which also fixes the type fragment must have.
     */
    public final int kind;

    public AnimationPositionListener(final androidx.fragment.app.Fragment fragment, final Ref.FloatRef offsetHolder, final int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
        this.offsetHolder = offsetHolder;
    }

    @Override
    public final void onAnimationStart(final Animator animation) {
        switch (this.kind) {
            case 0: {
                NullChecks.checkParameterNotNull("animation", animation);
                // The binding is read straight from the fragment and is null when no view binding
                // exists; the check ends the callback there, and throw null raises
                // NullPointerException if throwUninitialized itself returns.
                FragmentRedeemBinding binding = ((RedeemFragment) this.fragment).binding;
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                // Making the container visible at the start shows it for the whole animation, not
                // only after it ends.
                binding.codeContainer.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                NullChecks.checkParameterNotNull("animation", animation);
                RedeemPatronBinding binding = ((RewardFragment) this.fragment).binding;
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                binding.codeContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onAnimationEnd(final Animator animation, final boolean isReverse) {
        switch (this.kind) {
            case 0: {
                NullChecks.checkParameterNotNull("animation", animation);
                super.onAnimationEnd(animation, isReverse);
                RedeemFragment redeemFragment = (RedeemFragment) this.fragment;
                // The offset is recorded only when isAdded() is true; otherwise offsetHolder keeps its
                // previous value.
                if (redeemFragment.isAdded()) {
                    FragmentRedeemBinding binding = redeemFragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    // If the container reference is null, nothing is written and offsetHolder
                    // keeps its earlier value.
                    View contentLayout = binding.codeContainer;
                    if (contentLayout != null) {
                        // getY() is the view's top plus its translationY, so y + height is the
                        // bottom edge where the animation left it; e.g. y 200px, height 400px at
                        // density 2 makes 96dp = 192px and an offset of 200 + 400 - 192 = 408px.
                        float y = contentLayout.getY();
                        FragmentRedeemBinding currentBinding = redeemFragment.binding;
                        if (currentBinding == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        // Offset is the bottom edge of the content minus 96dp.
                        this.offsetHolder.element = y + (currentBinding.codeContainer).getHeight()
                                - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 96, redeemFragment.getResources().getDisplayMetrics());
                    }
                }
                break;
            }
            default: {
                NullChecks.checkParameterNotNull("animation", animation);
                super.onAnimationEnd(animation, isReverse);
                // Same measurement as kind 0, taken from the RewardFragment's RedeemPatronBinding,
                // with the 96dp converted by that fragment's display metrics.
                RewardFragment ticketFragment = (RewardFragment) this.fragment;
                if (ticketFragment.isAdded()) {
                    RedeemPatronBinding binding = ticketFragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    View contentLayout = binding.codeContainer;
                    if (contentLayout != null) {
                        float y = contentLayout.getY();
                        RedeemPatronBinding currentBinding = ticketFragment.binding;
                        if (currentBinding == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        this.offsetHolder.element = y + currentBinding.codeContainer.getHeight()
                                - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 96, ticketFragment.getResources().getDisplayMetrics());
                    }
                }
            }
        }
    }
}
