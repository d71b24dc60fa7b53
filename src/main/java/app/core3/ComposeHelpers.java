package app.core3;

import android.content.Context;
import app.ordering.options.Composer;
import app.ordering.options.ComposerImpl;
import app.ordering.options.Composition;
import contexts.ContextDefaults;
import contexts.ContextHolder;
import contexts.ContextNone;
import contexts.ContextOwner;
import contexts.ContextOwnerLocal;
import contexts.ContextUpdater;
import densities.DensityDefaults;
import densities.DensityUpdater;
import holders.DensityHolder;
import modifiers.Modifier;
import states.DensityState;
import units.Density;

public abstract class ComposeHelpers {

    /**
     * The inner state is rebuilt when the density value changes, and the holder only when that
     * state instance changes.
     */
    public static DensityHolder rememberDensity(Composer composer) {

        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Each startReplaceableGroup pairs with one end(false) below, and the keys stay fixed so
        // slots line up across recompositions.
        composerImpl.startReplaceableGroup(1107739818);
        final float n = DensityDefaults.defaultFactor;
        composerImpl.startReplaceableGroup(904445851);
        final Density density = (Density) composerImpl.consume(androidx.compose.ui.platform.h1_2.e);
        Float densityValue = density.getDensity();
        composerImpl.startReplaceableGroup(1157296644);
        final boolean changed = composerImpl.changed(densityValue);
        // nextSlot gives Composition.empty on the first pass, so the state is created then even
        // when nothing changed.
        Object stateSlot = composerImpl.nextSlot();
        if (changed || (stateSlot == Composition.empty)) {
            DensityUpdater updater = new DensityUpdater(density);
            stateSlot = new DensityState(updater);
            composerImpl.updateValue(stateSlot);
        }
        composerImpl.end(false);
        DensityState densityState = (DensityState) stateSlot;
        composerImpl.end(false);

        composerImpl.startReplaceableGroup(1157296644);
        final boolean changed2 = composerImpl.changed(densityState);
        Object holderSlot = composerImpl.nextSlot();
        if (changed2 || holderSlot == Composition.empty) {
            holderSlot = new DensityHolder(densityState);
            composerImpl.updateValue(holderSlot);
        }
        composerImpl.end(false);
        DensityHolder holder = (DensityHolder) holderSlot;
        composerImpl.end(false);
        return holder;
    }

    /**
     * Returns ContextNone.instance when no owner is provided; otherwise a ContextUpdater cached
     * until the context or the owner changes.
     */
    public static ContextHolder rememberContext(Composer composerImpl) {
        final ComposerImpl composer = (ComposerImpl) composerImpl;
        composer.startReplaceableGroup(1809802212);
        final Modifier tag = ContextDefaults.marker;
        composer.startReplaceableGroup(-81138291);
        final Context context = (Context) composer.consume(androidx.compose.ui.platform.q0_2.b);
        final ContextOwner contextOwner = (ContextOwner) composer.consume(ContextOwnerLocal.instance);
        ContextHolder holder;
        if (contextOwner != null) {
            composer.startReplaceableGroup(511388516);
            // The non-short-circuit | makes both changed calls run every time.
            final boolean changed = composer.changed(context) | composer.changed(contextOwner);
            Object nextSlot = composer.nextSlot();
            if (changed || nextSlot == Composition.empty) {
                ContextUpdater value = new ContextUpdater(context, contextOwner);
                composer.updateValue(value);
                nextSlot = value;
            }
            composer.end(false);
            holder = (ContextHolder) nextSlot;
        } else {
            holder = ContextNone.instance;
        }
        // These close the two groups opened at the top; the inner group was entered and closed
        // only when an owner was found.
        composer.end(false);
        composer.end(false);
        return holder;
    }
}
