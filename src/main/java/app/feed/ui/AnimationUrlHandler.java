/*
 * Shows a Lottie animation from a URL on the feed fragment. It makes the fragment's Lottie view
 * visible, loads the animation from the payload's URL and attaches a LottieHideListener that hides
 * the view again when playback ends.
 */
package app.feed.ui;

import com.airbnb.lottie.LottieAnimationView;
import com.torlarel.app.model.DiscountsFeedResponse;

import app.binding.ScreenBinding2;

/**
 * A Kotlin one-argument function object; the arity 1 passed to Lambda matches invoke, which takes
 * a single DiscountsFeedResponse.Animation.
 */
public final class AnimationUrlHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DiscountFeedFragment fragment;

    public AnimationUrlHandler(DiscountFeedFragment fragment){
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast without a check, so a value of any other type fails here with
        // ClassCastException.
        DiscountsFeedResponse.Animation animation = (DiscountsFeedResponse.Animation) obj;
        DiscountFeedFragment discountFeedFragment = this.fragment;
        ScreenBinding2 screenBinding2 = discountFeedFragment.binding;
        // The binding is read and checked again before each use; a null binding throws Kotlin's
        // uninitialized-property exception, and the throw null only satisfies Java flow analysis.
        if (screenBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LottieAnimationView) screenBinding2.contentView).setVisibility(0);
        screenBinding2 = discountFeedFragment.binding;
        if (screenBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LottieAnimationView) screenBinding2.contentView).setAnimationFromUrl(animation.url);
        screenBinding2 = discountFeedFragment.binding;
        if (screenBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LottieAnimationView lottieAnimationView = (LottieAnimationView) screenBinding2.contentView;
        // Hides the animation view again once playback ends
        LottieHideListener listener =new LottieHideListener(discountFeedFragment);
        // Each invoke adds one more listener to the same view, and each added listener only hides
        // the view.
        lottieAnimationView.addAnimatorListener(listener);
        return kotlin.Unit.INSTANCE;
    }
}
