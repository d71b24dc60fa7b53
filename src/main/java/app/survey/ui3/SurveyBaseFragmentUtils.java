package app.survey.ui3;

import android.view.View;

/**
 * Accessibility setup shared by the survey pages.
 */
public final class SurveyBaseFragmentUtils {
    private SurveyBaseFragmentUtils() {
    }

    /**
     * Keeps screen readers from stopping on a page's container (API 28+), so focus goes straight
     * to the question and answers inside it.
     */
    public static void refreshAccessibility(View container) {
        container.setScreenReaderFocusable(false);
    }
}
