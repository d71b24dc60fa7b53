/*
 * Hides the feed fragment's Lottie view when its animation ends; AnimationUrlHandler attaches this
 * listener after starting a URL animation.
 */
package app.feed.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.airbnb.lottie.LottieAnimationView;

import app.binding.ScreenBinding2;

public final class LottieHideListener extends AnimatorListenerAdapter {

    public final DiscountFeedFragment fragment;

    public LottieHideListener(DiscountFeedFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animation, "animation");
        super.onAnimationEnd(animation);
        // If the binding is null by the time playback ends, Kotlin's uninitialized-property
        // exception is thrown from this end callback.
        ScreenBinding2 screenBinding2 = this.fragment.binding;
        if (screenBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LottieAnimationView) screenBinding2.contentView).setVisibility(8);
    }
}
