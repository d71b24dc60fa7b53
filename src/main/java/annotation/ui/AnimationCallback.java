/*
 * Shares one Animator listener among three animated targets, chosen by kind: kind 0 treats target
 * as a ShapeSuggestionsLayout, kind 1 as a DiscountFeedFragment, and any other kind as an
 * IconView. The constructor stores both values, and each callback switches on kind and casts
 * target only in the branch that uses it, so a mismatched pair fails with ClassCastException only
 * when that callback fires. Every kind except 0 checks the animation argument for null in all four
 * callbacks.
 */
package annotation.ui;

import android.animation.Animator;
import android.view.View;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.instabug.library.annotation.ShapeSuggestionsLayout;
import com.torlarel.bubbleactivebottomnavigation.view.IconView;

import widgets.TintHelper;

import app.feed.ui.DiscountFeedFragment;
import app.binding.ScreenBinding2;
import app.reactive.NullChecks;

public final class AnimationCallback implements Animator.AnimatorListener {
    public final int kind;
    public final Object target;
    public AnimationCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        int kind = this.kind;
        Object self = this.target;
        switch (kind) {
            case 0:
                break;
            case 1:
                NullChecks.checkParameterNotNull("animation", animation);
                break;
            default:
                NullChecks.checkParameterNotNull("animation", animation);
                // Any kind other than 0 or 1 lands here, negative values included, so target must
                // then be an IconView.
                IconView iconView = (IconView) self;
                // What IconView.getDeselectColorAnimator returns is cancelled before the select color is applied.
                IconView.getDeselectColorAnimator(iconView).cancel();
                TintHelper.setTint(iconView.getSelectColor(), iconView);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        switch (kind) {
            case 0:
                break;
            case 1:
                NullChecks.checkParameterNotNull("animation", animation);
                break;
            default:
                NullChecks.checkParameterNotNull("animation", animation);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        int kind = this.kind;
        Object self = this.target;
        switch (kind) {
            case 0:
                ShapeSuggestionsLayout layout = (ShapeSuggestionsLayout) self;
                // Visibility 4 is View.INVISIBLE, so the layout keeps its space in the parent
                // while hidden once the animation ends.
                layout.setVisibility(4);
                layout.removeAllViews();
                break;
            case 1:
                NullChecks.checkParameterNotNull("animation", animation);
                ScreenBinding2 binding2 = ((DiscountFeedFragment) self).binding;
                // A null binding is reported through throwUninitialized, and the throw null after
                // it ensures this branch never reaches the button lookup with a null binding.
                if (binding2 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                View floatingButton = (ExtendedFloatingActionButton) binding2.buttonView;
                NullChecks.throwNpeNotNullMessage("floatingButton", floatingButton);
                // Visibility 0 is View.VISIBLE, so the floating button appears when the animation
                // ends.
                floatingButton.setVisibility(0);
                break;
            default:
                NullChecks.checkParameterNotNull("animation", animation);
                break;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        switch (kind) {
            case 0:
                break;
            case 1:
                NullChecks.checkParameterNotNull("animation", animation);
                break;
            default:
                NullChecks.checkParameterNotNull("animation", animation);
                break;
        }
    }
}
