package app.locale;

/**
 * The core event posted when a session has started (the session state now holds its session).
 */
public final class AppLocaleManager {
    public static final AppLocaleManager INSTANCE = new AppLocaleManager();

    private AppLocaleManager() {
    }

    @Override
    public String toString() {
        return "SessionStarted";
    }
}
