package defaults;

import listeners.ContentClickListener;

/** Default arguments that callers get when they pass none. */
public final class Defaults {
    /** Writes nothing: a stack trace formatted with it starts right at its first frame. */
    public static final ContentClickListener DEFAULT = builder -> {
    };

    private Defaults() {
    }
}
