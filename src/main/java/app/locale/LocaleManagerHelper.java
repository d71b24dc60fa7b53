package app.locale;

/**
 * The core event posted when the session state has gone back to idle.
 */
public final class LocaleManagerHelper {
    public static final LocaleManagerHelper INSTANCE = new LocaleManagerHelper();

    private LocaleManagerHelper() {
    }

    @Override
    public String toString() {
        return "SessionFinished";
    }
}
