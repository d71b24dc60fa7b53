/*
 * Enumerates two navigation targets, each tied to a route string, and builds map from route to
 * constant in the static block so a route string can be turned back into a target.
 * map.get("direction") gives DIRECTION, and an unknown route gives null. The routes are distinct,
 * so no entry overwrites another.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.collections.MapsKt;

public enum NavigationTarget {
    LOCATION_SETTINGS("location_settings"),
    DIRECTION("direction");

    private static final EnumEntries $ENTRIES;
    public static final EmptyMarker Companion = new EmptyMarker();
    public static final Map<String, NavigationTarget> map;
    private final String route;

    static {
        NavigationTarget[] targets = values();
        // mapCapacity(2) returns 3, so the 16 floor applies and the LinkedHashMap starts at
        // capacity 16, keeping declaration order.
        int capacity = MapsKt.mapCapacity(targets.length);
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (NavigationTarget navigationTarget : targets) {
            linkedHashMap.put(navigationTarget.route, navigationTarget);
        }
        map = linkedHashMap;
        $ENTRIES = EnumEntriesKt.enumEntries(targets);
    }

    NavigationTarget(String str) {
        this.route = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getRoute() {
        return this.route;
    }
}
