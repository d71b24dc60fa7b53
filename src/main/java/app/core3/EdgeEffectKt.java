/*
 * Version-aware wrappers over android.widget.EdgeEffect. On API 31 (S) and higher they call
 * EdgeEffectHelper31.impl. Below that they fall back to a LegacyEdgeEffect instance or the plain
 * onPull call.
 */
package app.core3;

import android.content.Context;
import android.os.Build;
import android.widget.EdgeEffect;
import app.callbacks.EdgeEffectHelper31;
import app.callbacks.LegacyEdgeEffect;
import app.reactive.NullChecks;

public abstract class EdgeEffectKt {
    public static EdgeEffect createEdgeEffect(Context context) {
        NullChecks.checkParameterNotNull("context", context);
        boolean isApi31OrHigher = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
        return isApi31OrHigher ? EdgeEffectHelper31.impl.create(context, null) : new LegacyEdgeEffect(context);
    }

    public static float getDistance(EdgeEffect $receiver) {
        NullChecks.checkParameterNotNull("<this>", $receiver);
        boolean isApi31OrHigher = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
        // Older platforms have no stretch distance to report, so 0 is returned there.
        if (isApi31OrHigher) return EdgeEffectHelper31.impl.distance($receiver);
        else return 0F;
    }

    public static void pullEdgeEffect(EdgeEffect $receiver, float f) {
        NullChecks.checkParameterNotNull("<this>", $receiver);
        boolean isApi31OrHigher = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
        // The second pull argument, the displacement, is fixed at 0 on both paths, so only the
        // pull amount f varies.
        if (isApi31OrHigher) {
            EdgeEffectHelper31.impl.pull($receiver, f, 0F);
        } else {
            $receiver.onPull(f, 0F);
        }
    }
}
