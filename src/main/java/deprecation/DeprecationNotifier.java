package deprecation;

/**
 * Tells the app's developer, in the log of a debuggable build, about deprecated SDK APIs the app
 * calls. Created on first use.
 */
public final class DeprecationNotifier {
    public static DeprecationNotifier instance;
}
