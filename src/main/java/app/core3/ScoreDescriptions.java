package app.core3;

import android.content.res.Resources;

/**
 * The name the NPS view's score descriptions use for RatingFormatter: whether a score is the
 * chosen one, as spoken ("selected" or "not selected").
 */
public final class ScoreDescriptions {
    private ScoreDescriptions() {
    }

    public static String describe(Resources resources, boolean selected) {
        return RatingFormatter.describe(resources, selected);
    }
}
