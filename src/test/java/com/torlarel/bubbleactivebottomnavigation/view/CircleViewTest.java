package com.torlarel.bubbleactivebottomnavigation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.animation.Animator;
import android.animation.AnimatorSet;

import animation.Interpolators;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The circle behind a bottom-bar tab, with the animations that select and deselect it. */
@RunWith(RobolectricTestRunner.class)
public class CircleViewTest {
    @Test
    public void aTabCircleBuildsItsDeselectAnimationOnTheSharedCurves() {
        CircleView circle = new CircleView(RuntimeEnvironment.getApplication(), null);

        AnimatorSet deselect = circle.getDeselectAnimator();
        assertEquals(2, deselect.getChildAnimations().size());
        // the shrink that hides the circle takes the second of the shared curves
        Animator shrink = circle.disappearAnimator.getChildAnimations().get(0);
        assertEquals(123L, shrink.getDuration());
        assertSame(Interpolators.interpolators[1], shrink.getInterpolator());
    }
}
