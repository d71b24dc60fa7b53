/*
 * Holds the single int constant NONE, set to 0 in the static initializer.
 */
package app.encoders;

import java.util.HashMap;

public abstract class Constants {
    public static final int NONE;

    static {
        NONE = 0;
        new HashMap<>();
    }
}
