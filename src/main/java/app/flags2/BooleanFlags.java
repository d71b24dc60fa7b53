/*
 * Serializable object whose toString returns one fixed, constant string.
 */
package app.flags2;

import java.io.Serializable;

public final class BooleanFlags implements Serializable {
    @Override
    public final String toString() {
        return "true, true, true";
    }
}
