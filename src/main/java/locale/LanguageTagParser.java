package locale;

import java.util.Locale;

/**
 * Turns locales into the language tags ("en-US") that the SDK stores and sends.
 */
public final class LanguageTagParser {
    public static final LanguageTagParser INSTANCE = new LanguageTagParser();

    private LanguageTagParser() {
    }

    /** The IETF language tag of locale, e.g. "en-US"; "und" when locale is null. */
    public static String toLanguageTag(Locale locale) {
        return locale == null ? "und" : locale.toLanguageTag();
    }
}
