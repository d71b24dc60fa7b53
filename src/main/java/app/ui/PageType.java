/*
 * Thirteen page types, each tagged with a routeType string. The static block indexes them by that
 * string in map for PageTypeLookup.findByRouteType, which returns null rather than a default when
 * no key matches.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * Page-type values, keyed by their route-type string.
 */
public enum PageType {
    PAGE("page"),
    VIEW("view"),
    WEBSITE("website"),
    WEBSITE_EXTERNAL("external_website"),
    MODAL("modal"),
    DISCOUNT("discount"),
    SCANNER("scanner"),
    BACK("back"),
    PAYMENT("payment"),
    APP_RESET("app_reset"),
    SYSTEM("system"),
    PHONE("phone"),
    ORDERING("ordering");

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private final String routeType;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final PageTypeLookup Companion = new PageTypeLookup();
    static final Map<String, PageType> map;

    PageType(String str) {
        this.routeType = str;
    }

    public final String getRouteType() {
        return routeType;
    }

    static {
        // Keys are exact and case-sensitive, so "modal" finds MODAL but "Modal" does not.
        // LinkedHashMap keeps declaration order, and capacity is never below 16.
        PageType[] arrValues = values();
        int capacity = MapsKt.mapCapacity(arrValues.length);
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (PageType pageType : arrValues) {
            linkedHashMap.put(pageType.routeType, pageType);
        }
        map = linkedHashMap;
    }
}
