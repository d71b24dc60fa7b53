package accessibility;

import android.view.View;

/**
 * Accessibility traversal helpers for the SDK's screens.
 */
public final class TraversalUtils {
    private TraversalUtils() {
    }

    /**
     * Makes screen readers visit view before the view with the id beforeId (API 22+), so a
     * close button is read first on its screen.
     */
    public static void setTraversalOrder(int beforeId, View view) {
        if (view == null) {
            return;
        }
        view.setAccessibilityTraversalBefore(beforeId);
    }
}
