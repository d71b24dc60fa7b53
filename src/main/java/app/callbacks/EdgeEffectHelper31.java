package app.callbacks;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

/**
 * EdgeEffect calls that exist from API 31 on; callers check the API level first.
 */
public final class EdgeEffectHelper31 {

    public static final EdgeEffectHelper31 impl = new EdgeEffectHelper31();

    private EdgeEffectHelper31() {
    }

    public EdgeEffect create(Context context, AttributeSet attrs) {
        return new EdgeEffect(context, attrs);
    }

    public float distance(EdgeEffect edgeEffect) {
        return edgeEffect.getDistance();
    }

    /**
     * Pulls the effect by deltaDistance at the given displacement and returns the distance
     * consumed.
     */
    public float pull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        return edgeEffect.onPullDistance(deltaDistance, displacement);
    }
}
