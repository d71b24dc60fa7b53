package lookup;

import java.util.Objects;

/**
 * A cached reflection lookup: in owner, the member called name. kind 3 asks for a declared field.
 */
public final class FieldLookup {
    public final Class<?> owner;
    public final int kind;
    public final String name;

    public FieldLookup(Class<?> owner, int kind, String name) {
        this.owner = owner;
        this.kind = kind;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FieldLookup)) {
            return false;
        }
        FieldLookup that = (FieldLookup) other;
        return owner == that.owner && kind == that.kind && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(owner, kind, name);
    }
}
