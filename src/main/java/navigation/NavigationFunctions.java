package navigation;

import android.view.View;
import android.view.ViewParent;

import androidx.navigation.NavController;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

/**
 * The steps of the walk up a view tree that finds the NavController set on a view or one of its
 * parents.
 */
public final class NavigationFunctions {

    private NavigationFunctions() {
    }

    /**
     * A view's parent when that parent is a view; null at the root, which ends the walk.
     */
    public static final Function1<View, View> PARENT_VIEW = view -> {
        ViewParent parent = view.getParent();
        return parent instanceof View ? (View) parent : null;
    };

    /**
     * The NavController that Navigation stored in the view's tag, either itself or through a weak
     * reference; null when the view has none.
     */
    public static final Function1<View, NavController> VIEW_NAV_CONTROLLER = view -> {
        Object tag = view.getTag(androidx.navigation.R.id.nav_controller_view_tag);
        if (tag instanceof WeakReference) {
            tag = ((WeakReference<?>) tag).get();
        }
        return tag instanceof NavController ? (NavController) tag : null;
    };
}
