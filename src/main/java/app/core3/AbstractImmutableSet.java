/*
 * Abstract Set base that makes equals and hashCode final, returning true at once for the same
 * object and otherwise handing both to a shared nb.x_2 helper.
 */
package app.core3;

import java.util.Set;

public abstract class AbstractImmutableSet extends ob.e0_2 implements Set {

    /**
     * Transient, so default Java serialization skips this field.
     */
    public transient ob.j0_2 entries;

    @Override
    public final boolean equals(Object obj) {
        return obj == this || nb.x_2.u(this, obj);
    }

    @Override
    public final int hashCode() {
        return nb.x_2.r(this);
    }
}
