package app.ui;

/** Maps a "type" string (e.g. "default" / "floating") to the enum case. */
public final class NavButtonStyleLookup {

    /** Returns [NavButtonStyle.DEFAULT] if no entry matches. */
    public static NavButtonStyle fromType(String type) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        // The lookup matches the exact type string, case included.
        NavButtonStyle result = NavButtonStyle.map.get(type);
        return result != null ? result : NavButtonStyle.DEFAULT;
    }
}
