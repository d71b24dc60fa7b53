/*
 * Finds the NavController for a view by walking from the view up through its parents and returning
 * the first controller found.
 */
package app.core3;

import android.view.View;

import androidx.navigation.NavController;
import navigation.NavigationFunctions;
import kotlin.sequences.SequencesKt;

public abstract class NavHelper {
    public static final NavController findNavController(View view) {
        // The sequence is lazy, so the walk stops at the first view that yields a controller and
        // ends when the parent function returns null.
        Object navController = SequencesKt.firstOrNull(
                SequencesKt.mapNotNull(
                        SequencesKt.generateSequence(view, NavigationFunctions.PARENT_VIEW),
                        NavigationFunctions.VIEW_NAV_CONTROLLER
                )
        );
        if (navController != null) {
            return (NavController) navController;
        } else {
            // Reaching the root without finding a controller is an error, not a null result.
            throw new IllegalStateException("View " + view + " does not have a NavController set");
        }
    }
}
