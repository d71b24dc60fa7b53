package animation;

import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

public abstract class Interpolators {

    public static final Interpolator[] interpolators = {
            createInterpolator(new Float[]{0.25f, 0f, 0f, 1f}),

            createInterpolator(new Float[]{0.40f, 0f, 0.20f, 1f}),

            createInterpolator(new Float[]{0.40f, 0f, 1f, 1f}),

            createInterpolator(new Float[]{0f, 0f, 0.20f, 1f}),

            createInterpolator(new Float[]{0.50f, 0f, 0.50f, 1f})
    };

    // values are the two control points of a cubic Bezier curve: x1, y1, x2, y2
    public static final Interpolator createInterpolator(Float[] values) {
        return PathInterpolatorCompat.create(values[0], values[1], values[2], values[3]);
    }
}
