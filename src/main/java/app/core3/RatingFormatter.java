package app.core3;

import android.content.res.Resources;

import com.good2go.app.R;

/**
 * The spoken part of a rating or score description that tells whether the star or score is
 * chosen: "selected" or "not selected" (localized).
 */
public final class RatingFormatter {
    private RatingFormatter() {
    }

    public static String describe(Resources resources, boolean selected) {
        return resources.getString(selected ? R.string.ib_selected : R.string.ib_not_selected);
    }
}
