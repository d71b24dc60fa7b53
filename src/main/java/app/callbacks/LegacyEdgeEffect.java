package app.callbacks;

import android.content.Context;
import android.widget.EdgeEffect;

/**
 * The edge effect used below API 31, where the platform effect has no pull distance.
 */
public final class LegacyEdgeEffect extends EdgeEffect {

    public LegacyEdgeEffect(Context context) {
        super(context);
    }
}
