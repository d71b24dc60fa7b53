package app.settings2;

/**
 * The keys of the SDK's customisable texts as the repro steps list reads them (the same
 * StringKey values the app can override).
 */
public final class LanguageTagParser {
    public static final StringKey REPRO_STEPS_LIST_ITEM_NUMBERING_TITLE = StringKey.REPRO_STEPS_LIST_ITEM_NUMBERING_TITLE;

    private LanguageTagParser() {
    }
}
