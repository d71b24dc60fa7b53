package host;

/**
 * Marks the activity that hosts the app's screens and its bottom bar (NavigationBaseActivity), so
 * that views and callbacks can tell the navigation host apart from other activities.
 */
public interface NavigationHost {
}
