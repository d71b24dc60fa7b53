/*
 * Five nav-button styles, each tagged with a type string. The static block indexes them by that
 * string in map, which NavButtonStyleLookup.fromType reads, falling back to DEFAULT on a miss.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * Style modes for nav buttons, keyed by their `type` string.
 */
public enum NavButtonStyle {
    DEFAULT("default"),
    ROUNDED_FLOATING("floating"),
    BUBBLE_ACTIVE_STATE("bubble_active"),
    FILLED_HIGHLIGHTED_STATE("filled_highlight"),
    BUBBLE_ABOVE("bubble_above");

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private final String type;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final NavButtonStyleLookup Companion = new NavButtonStyleLookup();
    static final Map<String, NavButtonStyle> map;

    NavButtonStyle(String str) {
        this.type = str;
    }

    public final String getType() {
        return type;
    }

    static {
        // Runs after the constants are constructed, so each type is already set. Keys are exact
        // and case-sensitive, so "Floating" misses, and the map capacity is never below 16.
        NavButtonStyle[] arrValues = values();
        int capacity = MapsKt.mapCapacity(arrValues.length);
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (NavButtonStyle navButtonStyle : arrValues) {
            linkedHashMap.put(navButtonStyle.type, navButtonStyle);
        }
        map = linkedHashMap;
    }
}
