/*
 * Compose remember logic written out directly against the composer, caching values in its slots.
 * rememberDensity turns the current density into a decay spec and then into a
 * DefaultFlingBehavior; each is rebuilt only when its input changes. rememberContext builds an
 * Android edge-effect overscroll from the context and the overscroll configuration, or returns the
 * no-op effect when no configuration is provided. In both remember methods every group start is
 * matched by an end in the same order, because the composer needs balanced groups at the same
 * positions on every recomposition. applyCompositeKeyHash and endGroups are small helpers for node
 * setup and group closing.
 */
package app.core3;

import android.content.Context;
import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpecKt;
import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect;
import androidx.compose.foundation.NoOpOverscrollEffect;
import androidx.compose.foundation.OverscrollConfiguration;
import androidx.compose.foundation.OverscrollConfiguration_androidKt;
import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.DefaultFlingBehavior;
import androidx.compose.foundation.gestures.ScrollableKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function2;

public abstract class ComposeHelpers {

    public static DefaultFlingBehavior rememberDensity(Composer composer) {

        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(1107739818);
        composerImpl.startReplaceableGroup(904445851);
        final Density density = composerImpl.consume(CompositionLocalsKt.getLocalDensity());
        Float densityValue = density.getDensity();
        composerImpl.startReplaceableGroup(1157296644);
        // changed compares the value with the one recorded at the previous composition. The spec
        // is rebuilt when the density changes, for example from 2.0 to 3.0, or on first
        // composition while the slot is still empty.
        final boolean changed = composerImpl.changed(densityValue);
        Object stateSlot = composerImpl.nextSlot();
        if (changed || (stateSlot == Composer.Companion.getEmpty())) {
            SplineBasedFloatDecayAnimationSpec updater = new SplineBasedFloatDecayAnimationSpec(density);
            stateSlot = DecayAnimationSpecKt.generateDecayAnimationSpec(updater);
            // updateValue writes the new spec into the slot that nextSlot just read, so later
            // compositions find it there.
            composerImpl.updateValue(stateSlot);
        }
        composerImpl.endReplaceableGroup();
        DecayAnimationSpec densityState = (DecayAnimationSpec) stateSlot;
        composerImpl.endReplaceableGroup();

        composerImpl.startReplaceableGroup(1157296644);
        // This is keyed on the spec instance, so a new spec from the group above also yields a new
        // fling behavior.
        final boolean changed2 = composerImpl.changed(densityState);
        Object holderSlot = composerImpl.nextSlot();
        if (changed2 || holderSlot == Composer.Companion.getEmpty()) {
            holderSlot = new DefaultFlingBehavior(densityState, ScrollableKt.getDefaultScrollMotionDurationScale());
            composerImpl.updateValue(holderSlot);
        }
        composerImpl.endReplaceableGroup();
        DefaultFlingBehavior holder = (DefaultFlingBehavior) holderSlot;
        composerImpl.endReplaceableGroup();
        return holder;
    }

    public static OverscrollEffect rememberContext(Composer composerImpl) {
        final ComposerImpl composer = (ComposerImpl) composerImpl;
        composer.startReplaceableGroup(1809802212);
        composer.startReplaceableGroup(-81138291);
        final Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        final OverscrollConfiguration contextOwner = composer.consume(OverscrollConfiguration_androidKt.getLocalOverscrollConfiguration());
        OverscrollEffect holder;
        if (contextOwner != null) {
            // The slot sits in its own replaceable group, so switching between the null and
            // non-null branches across compositions does not misalign slots.
            composer.startReplaceableGroup(511388516);
            // The single | makes changed() run for both inputs, so both values are recorded even
            // when the first one already differs.
            final boolean changed = composer.changed(context) | composer.changed(contextOwner);
            Object nextSlot = composer.nextSlot();
            if (changed || nextSlot == Composer.Companion.getEmpty()) {
                AndroidEdgeEffectOverscrollEffect value = new AndroidEdgeEffectOverscrollEffect(context, contextOwner);
                composer.updateValue(value);
                nextSlot = value;
            }
            composer.endReplaceableGroup();
            holder = (OverscrollEffect) nextSlot;
        } else {
            holder = NoOpOverscrollEffect.INSTANCE;
        }
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return holder;
    }

    /**
     * Stores a layout node's composite key hash: remembered, then set on the node. Callers call
     * this only when inserting or when the remembered hash differs.
     */
    public static void applyCompositeKeyHash(int hash, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(value), setter);
    }

    /**
     * Closes four groups in order; true closes a node group, false a replaceable group.
     */
    public static void endGroups(Composer composer, boolean first, boolean second, boolean third, boolean fourth) {
        endGroup(composer, first);
        endGroup(composer, second);
        endGroup(composer, third);
        endGroup(composer, fourth);
    }

    /**
     * Pass true only for groups opened as nodes; a mismatch leaves the composer's groups
     * unbalanced.
     */
    private static void endGroup(Composer composer, boolean node) {
        if (node) {
            composer.endNode();
        } else {
            composer.endReplaceableGroup();
        }
    }
}
