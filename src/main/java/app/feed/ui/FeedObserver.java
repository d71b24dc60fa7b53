/*
 * One Function1 class serves several unrelated observers, chosen by the kind given at
 * construction. Kind 0 starts an in-app review flow. Kind 1 opens the reward feature from the feed
 * fragment. Kind 2 shows or cancels a loader dialog and the refresh spinner of a game screen. Kind
 * 3 toggles a login loader and launches a login coroutine. Kind 4 forwards a pending single event
 * to an Observer. Kind 5 removes a Handler callback, and any other kind calls target as a function
 * with context. target and context are cast according to kind, so a mismatched pairing fails with
 * ClassCastException on the first invoke.
 */
package app.feed.ui;

import android.app.Dialog;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.activity.ReviewListener;
import com.torlarel.app.login.LoginSignUpActivity;
import com.torlarel.app.model.Feature;

import app.auth.LoginFlowCoroutine;
import app.binding.MultiLayoutBinding;
import app.binding.ListItemBinding;
import app.event.SingleEvent;
import app.game.GameFragment;
import app.ui.AppDialogs;
import app.ui.AppGlobals;
import app.ui.PageType;
import app.ui.ButtonVariant;
import app.core3.CoroutineBuilders;

public final class FeedObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Object context;
    public final Object target;
    public final int kind;

    public FeedObserver(Object target, int kind, Object context) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.context = context;
    }

    /**
     * The constructor for kind 1; the BooleanRef later decides which screen type the reward opens
     * with.
     */
    public FeedObserver(DiscountFeedFragment fragment, kotlin.jvm.internal.Ref.BooleanRef booleanRef){
        super(1);

        this.kind = 1;
        this.context = fragment;
        this.target = booleanRef;

    }

    /**
     * Shared by kinds 0 to 2; a null Boolean fails the Kotlin null check before any action is
     * taken.
     */
    public final void handle(Boolean bool) {
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNull(bool);
                if (bool) {
                    // The review flow is requested only for true; ReviewListener receives the
                    // manager and the fragment and handles the finished request.
                    com.google.android.play.core.review.ReviewManager reviewManager = (com.google.android.play.core.review.ReviewManager) target;
                    com.google.android.gms.tasks.Task requestReviewFlow = reviewManager.requestReviewFlow();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requestReviewFlow, "requestReviewFlow(...)");
                    requestReviewFlow.addOnCompleteListener(new ReviewListener(reviewManager, (DiscountFeedFragment) context));
                }
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNull(bool);
                if (bool) {
                    DiscountFeedFragment fragment = (DiscountFeedFragment) context;
                    ButtonVariant pageType = fragment.screenType;
                    ButtonVariant secondary = ButtonVariant.SECONDARY;
                    // On a secondary page, the page is popped from the back stack before the
                    // reward is opened.
                    if (pageType == secondary) {
                        fragment.getParentFragmentManager().popBackStack();
                    }
                    NavigationBaseActivity activity = (NavigationBaseActivity) fragment.getActivity();
                    if (activity != null) {
                        // When the flag in target is false, the reward opens with the fragment's
                        // own screen type; otherwise it opens with SECONDARY.
                        activity.openFeature(new Feature("reward", PageType.VIEW.getRouteType(), AppGlobals.selectedStoreCode),
                                !((kotlin.jvm.internal.Ref.BooleanRef) target).element ? fragment.screenType : secondary);
                    }
                }
                return;
            default:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(bool);
                    // For true, the dialog is stored in the shared ObjectRef, so a later false
                    // call can cancel that same dialog.
                    if (bool) {
                        ((kotlin.jvm.internal.Ref.ObjectRef) target).element = AppDialogs.showLoaderDialog(((GameFragment) context).requireContext());
                    } else {
                    // The dialog shown for true is closed on false (the decompiled body closed it
                    // right after showing it).
                    Dialog dialog = (Dialog) ((kotlin.jvm.internal.Ref.ObjectRef) target).element;
                    if (dialog != null) {
                        dialog.cancel();
                    }
                    }
                    // In both cases the swipe-refresh spinner follows the Boolean; a null binding
                    // throws Kotlin's uninitialized-property exception.
                    ListItemBinding binding = ((GameFragment) context).binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SwipeRefreshLayout) binding.headerView).setRefreshing(bool);
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object o) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;

        switch (kind) {
            case 0:
                handle((Boolean) o);
                return unit;
            case 1:
                handle((Boolean) o);
                return unit;
            case 2:
                handle((Boolean) o);
                return unit;
            case 3:
                {
                    // The pair's first value drives the loader: true shows it (0) and false hides
                    // it (8). The whole pair is then handed to the login coroutine.
                    kotlin.Pair pair = (kotlin.Pair) o;
                    MultiLayoutBinding binding2 = (MultiLayoutBinding) target;
                    FrameLayout loader = (FrameLayout) binding2.frameRoot;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loader, "loader");
                    boolean unwrapBoolean = (Boolean) pair.getFirst();
                    loader.setVisibility(unwrapBoolean ? 0 : 8);
                    LoginSignUpActivity activity = (LoginSignUpActivity) context;
                    LoginFlowCoroutine login = new LoginFlowCoroutine(activity, binding2, pair, null);
                    // The coroutine runs in the activity's lifecycle scope, so it is cancelled
                    // when the activity is destroyed.
                    CoroutineBuilders.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), null, null, login, 3);
                    return unit;
                }
            // compareAndSet(true, false) tests and clears the flag in one atomic step, so among
            // several observers of one SingleEvent only the first gets the value.
            case 4:
                // Delivers the value only once per pending event
                if (((SingleEvent) target).pending.compareAndSet(true, false)) {
                    ((androidx.lifecycle.Observer) context).onChanged(o);
                }
                return unit;
            // The inner switch repeats the outer choice, so for kind 5 it removes the Runnable in
            // context from the Handler in target.
            case 5:
                {
                    switch (kind) {
                        case 5:
                            ((android.os.Handler) target).removeCallbacks((Runnable) context);
                            break;
                        default:
                            ((kotlin.jvm.functions.Function1) target).invoke(context);
                            break;
                    }
                    return unit;
                }
            // Every kind above 5, or below 0, treats target as a function and calls it with
            // context.
            default:
                {
                    switch (kind) {
                        case 5:
                            ((android.os.Handler) target).removeCallbacks((Runnable) context);
                            break;
                        default:
                            ((kotlin.jvm.functions.Function1) target).invoke(context);
                            break;
                    }
                    return unit;
                }
        }
    }
}
