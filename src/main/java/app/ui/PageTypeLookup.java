package app.ui;

/**
 * Lookup helpers on the [PageType] companion.
 */
public final class PageTypeLookup {

    /** Returns null if no [PageType] matches the given route-type string. */
    public static PageType findByRouteType(String type) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        // The match is exact and case-sensitive, so "Modal" finds nothing.
        return PageType.map.get(type);
    }
}
