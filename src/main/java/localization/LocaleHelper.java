package localization;

import android.os.LocaleList;

import java.util.Locale;

/**
 * LocaleList calls kept apart from their callers, which also run on API levels below 24, where
 * LocaleList does not exist. Callers check the API level first.
 */
public final class LocaleHelper {

    private LocaleHelper() {
    }

    /**
     * Called before the first use on API 24 and up; the class needs no set-up beyond loading.
     */
    public static void ensureInitialized() {
    }

    public static LocaleList toLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }
}
