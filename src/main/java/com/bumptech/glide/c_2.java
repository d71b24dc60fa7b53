package com.bumptech.glide;

import app.events.EventBus;

/**
 * The SDK core's static helpers under the name the shrinker gave them (beside d_2). Members are
 * added as their callers need them.
 */
public final class c_2 {
    private c_2() {
    }

    /** Posts an event of the SDK core to every subscriber of the core's event bus. */
    public static void B(Object event) {
        EventBus.instance.post(event);
    }

    /** Whether the app holds the runtime permission. */
    public static boolean hasPermission(android.content.Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /** The modifier with its composed parts built for this composition (ComposedModifier's materialize). */
    public static androidx.compose.ui.Modifier materializeModifier(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** The same as materializeModifier: the modifier materialized for this composition (the name e_2 calls). */
    public static androidx.compose.ui.Modifier y(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return materializeModifier(composer, modifier);
    }
}
