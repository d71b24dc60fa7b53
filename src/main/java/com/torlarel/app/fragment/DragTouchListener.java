/*
 * Touch listener that lets the user drag a container vertically on a RedeemFragment or
 * RewardFragment and settles it with spring animations on release. The mode picks one of four
 * handlers: 0 and 2 drag the coupon container, 1 and 3 drag the code container, with 0 and 1 using
 * RedeemFragment's binding and 2 and 3 using RewardFragment's. The FloatRef fields are shared
 * mutable cells, so the offset written on ACTION_DOWN is read by later MOVE events, and values
 * held elsewhere reach the handler. Each constructor fills extra with the object its matching
 * handlers cast it to.
 */
package com.torlarel.app.fragment;

import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.good2go.app.databinding.FragmentRedeemBinding;
import databinding.RedeemPatronBinding;
import app.reactive.NullChecks;
import kotlin.jvm.internal.Ref;
import androidx.dynamicanimation.animation.SpringAnimation;

public final class DragTouchListener implements View.OnTouchListener {
    public final Fragment owner;
    public final int mode;
    /**
     * Offset from the finger's raw Y to the view's Y. It is set on ACTION_DOWN and added back on
     * every MOVE, so the view keeps the point where it was grabbed.
     */
    public final Ref.FloatRef startY;
    public final SpringAnimation springAnim;
    /**
     * Holds a SpringAnimation for modes 0 and 2, and a Ref.FloatRef with the open position for
     * modes 1 and 3; each handler casts it accordingly.
     */
    public final Object extra;
    /**
     * For modes 0 and 2 this is the final position of the second spring; for modes 1 and 3 it is
     * the raw Y where the touch began.
     */
    public final Ref.FloatRef oldY;

    /**
     * This constructor is for modes 0 and 2: the second spring goes into extra and endPosition
     * goes into oldY.
     */
    public DragTouchListener(Ref.FloatRef startY, Fragment owner, SpringAnimation springAnim, SpringAnimation springAnim2, Ref.FloatRef endPosition, int mode) {
        this.mode = mode;
        this.startY = startY;
        this.owner = owner;
        this.springAnim = springAnim;
        this.extra = springAnim2;
        this.oldY = endPosition;
    }

    /**
     * This constructor is for modes 1 and 3: endPosition goes into extra, and oldY will record
     * where the touch starts.
     */
    public DragTouchListener(Ref.FloatRef startY, Ref.FloatRef oldY, Fragment owner, SpringAnimation springAnim, Ref.FloatRef endPosition, int mode) {
        this.mode = mode;
        this.startY = startY;
        this.oldY = oldY;
        this.owner = owner;
        this.springAnim = springAnim;
        this.extra = endPosition;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Any mode other than 0, 1 or 2 falls through to onTouch3.
        switch (mode) {
            case 0:
                return onTouch0(view, event);
            case 1:
                return onTouch1(view, event);
            case 2:
                return onTouch2(view, event);
            default:
                return onTouch3(view, event);
        }
    }

    /**
     * Casts throw unless owner is a RedeemFragment and extra is a SpringAnimation.
     */
    private boolean onTouch0(View view, MotionEvent event) {
        RedeemFragment owner = (RedeemFragment) this.owner;
        SpringAnimation springAnim2 = (SpringAnimation) extra;

        // Each check throws if its value is null, and the string names that value in the error.
        NullChecks.checkParameterNotNull("$dY", startY);
        NullChecks.checkParameterNotNull("this$0", owner);
        NullChecks.checkParameterNotNull("$springAnim", springAnim);
        NullChecks.checkParameterNotNull("$springAnim2", springAnim2);
        NullChecks.checkParameterNotNull("$endPosition", oldY);

        android.util.Log.d("DragTouchListener", String.valueOf(event.getActionMasked()));

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Example: a view at y 300 touched at raw y 800 gives -500. A MOVE to raw y 850
                // then puts the container at 350, following the finger by 50.
                startY.element = view.getY() - event.getRawY();
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                FragmentRedeemBinding binding = owner.binding;
                // A null binding means the view has not been set up. throwUninitialized throws,
                // and throw null is reached only if it returns.
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                // A duration of 0 moves the container at once, so it follows the finger without
                // lag.
                binding.couponContainer.animate()
                        .y(event.getRawY() + startY.element)
                        .setDuration(0L)
                        .start();
                return true;
            }
            case MotionEvent.ACTION_UP: {
                // On release the first spring stops and the second heads to the value held in
                // oldY.
                springAnim.cancel();
                springAnim2.animateToFinalPosition(oldY.element);
                return true;
            }
            // Cancel and outside events only stop the first spring; the second spring is not
            // started.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE: {
                springAnim.cancel();
                return true;
            }
            // Returning true for every action consumes the whole gesture, including events this
            // listener ignores.
            default:
                return true;
        }
    }

    /**
     * Casts throw unless owner is a RedeemFragment and extra is a Ref.FloatRef.
     */
    private boolean onTouch1(View view, MotionEvent event) {
        RedeemFragment owner = (RedeemFragment) this.owner;
        Ref.FloatRef endPosition = (Ref.FloatRef) extra;

        NullChecks.checkParameterNotNull("$dY", startY);
        NullChecks.checkParameterNotNull("$oldY", oldY);
        NullChecks.checkParameterNotNull("this$0", owner);
        NullChecks.checkParameterNotNull("$springAnim2", springAnim);
        NullChecks.checkParameterNotNull("$endPosition", endPosition);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                startY.element = view.getY() - event.getRawY();
                // The raw start Y is kept so the release can tell which way the finger went.
                oldY.element = event.getRawY();
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                FragmentRedeemBinding binding = owner.binding;
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                binding.codeContainer.animate()
                        .y(event.getRawY() + startY.element)
                        .setDuration(0L)
                        .start();
                return true;
            }
            case MotionEvent.ACTION_UP: {
                // Raw Y grows downward. A result of zero or more means the finger ended at or
                // above its start, so the spring returns to 0; a downward drag sends it to
                // endPosition. Example: start 800 and release 900 give -100, so the container goes
                // to endPosition.
                float velocity = oldY.element - event.getRawY();
                if (velocity >= 0.0f) {
                    springAnim.animateToFinalPosition(0.0f);
                } else {
                    springAnim.animateToFinalPosition(endPosition.element);
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE: {
                // An interrupted gesture always springs back to 0.
                springAnim.animateToFinalPosition(0.0f);
                return true;
            }
            default:
                return true;
        }
    }

    /**
     * Works like onTouch0, but owner must be a RewardFragment and extra a SpringAnimation, or the
     * casts throw; it moves that fragment's coupon container.
     */
    private boolean onTouch2(View view, MotionEvent event) {
        RewardFragment owner = (RewardFragment) this.owner;
        SpringAnimation springAnim2 = (SpringAnimation) extra;

        NullChecks.checkParameterNotNull("$dY", startY);
        NullChecks.checkParameterNotNull("this$0", owner);
        NullChecks.checkParameterNotNull("$springAnim", springAnim);
        NullChecks.checkParameterNotNull("$springAnim2", springAnim2);
        NullChecks.checkParameterNotNull("$endPosition", oldY);

        android.util.Log.d("DragTouchListener", String.valueOf(event.getActionMasked()));

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                startY.element = view.getY() - event.getRawY();
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                RedeemPatronBinding binding = owner.binding;
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                binding.couponContainer.animate()
                        .y(event.getRawY() + startY.element)
                        .setDuration(0L)
                        .start();
                return true;
            }
            case MotionEvent.ACTION_UP: {
                springAnim.cancel();
                springAnim2.animateToFinalPosition(oldY.element);
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE: {
                springAnim.cancel();
                return true;
            }
            default:
                return true;
        }
    }

    /**
     * Works like onTouch1, but owner must be a RewardFragment and extra a Ref.FloatRef; it moves
     * that fragment's code container.
     */
    private boolean onTouch3(View view, MotionEvent event) {
        RewardFragment owner = (RewardFragment) this.owner;
        Ref.FloatRef endPosition = (Ref.FloatRef) extra;

        NullChecks.checkParameterNotNull("$dY", startY);
        NullChecks.checkParameterNotNull("$oldY", oldY);
        NullChecks.checkParameterNotNull("this$0", owner);
        NullChecks.checkParameterNotNull("$springAnim2", springAnim);
        NullChecks.checkParameterNotNull("$endPosition", endPosition);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                startY.element = view.getY() - event.getRawY();
                oldY.element = event.getRawY();
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                RedeemPatronBinding binding = owner.binding;
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                binding.codeContainer.animate()
                        .y(event.getRawY() + startY.element)
                        .setDuration(0L)
                        .start();
                return true;
            }
            case MotionEvent.ACTION_UP: {
                float velocity = oldY.element - event.getRawY();
                if (velocity >= 0.0f) {
                    springAnim.animateToFinalPosition(0.0f);
                } else {
                    springAnim.animateToFinalPosition(endPosition.element);
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE: {
                springAnim.animateToFinalPosition(0.0f);
                return true;
            }
            default:
                return true;
        }
    }
}
