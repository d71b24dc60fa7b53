package app.ui;

import app.core3.j1_2;

/**
 * $ENTRIES is built once from values(), in declaration order.
 */
public enum ButtonState {
    None,
    Empty,
    Default,
    Pushed;

    private static final iv.a_2 $ENTRIES = j1_2.a(values());

    public static iv.a_2 getEntries() {
        return $ENTRIES;
    }
}
