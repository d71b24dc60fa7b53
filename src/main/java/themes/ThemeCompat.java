package themes;

import java.lang.reflect.Method;

/**
 * State for rebasing a theme on API 23-28, where Resources.Theme.rebase() is hidden: the method is
 * looked up once under LOCK and cached (null when missing or after a failed call).
 */
public final class ThemeCompat {
    public static final Object LOCK = new Object();
    public static Method REBASE_METHOD;
    public static boolean FETCHED;

    private ThemeCompat() {
    }
}
