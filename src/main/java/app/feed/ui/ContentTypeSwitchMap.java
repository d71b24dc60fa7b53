/*
 * Builds a table from PageType ordinals to case numbers: PAGE maps to 1, and every other ordinal
 * maps to 0.
 */
package app.feed.ui;

import app.ui.PageType;

public abstract class ContentTypeSwitchMap {
    public static final int[] $SwitchMap$common$ContentType;

    static {
        int[] map = new int[PageType.values().length];
        try {
            map[PageType.PAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$common$ContentType = map;
    }
}
