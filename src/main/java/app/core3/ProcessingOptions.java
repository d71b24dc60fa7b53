/*
 * Immutable value object filled from an s1.f_2 builder. equals and hashCode use the same sequence
 * of values: the fields plus two fixed nulls, kept in matching positions.
 */
package app.core3;

import java.util.Arrays;

public final class ProcessingOptions {

    public final ob.ya_2 request;

    public final ob.ne_2 settings;

    public final ob.j0_2 primary;

    public final ob.j0_2 fallback;

    public final Boolean enabled;

    public ProcessingOptions(s1.f_2 builder) {
        this.request = (ob.ya_2) builder.a;
        // Slot b holds the Boolean, so the builder's slot order differs from the order in which
        // the fields are declared.
        this.enabled = (Boolean) builder.b;
        this.settings = (ob.ne_2) builder.c;
        this.primary = (ob.j0_2) builder.d;
        this.fallback = (ob.j0_2) builder.e;
    }

    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ProcessingOptions)) return false;
        ProcessingOptions other = (ProcessingOptions) obj;
        // Each field is compared with its counterpart through ri.a_2.E. The fixed null pairs keep
        // the same positions that hashCode uses.
        return ri.a_2.E(this.request, other.request) &&
                ri.a_2.E(null, null) &&
                ri.a_2.E(this.enabled, other.enabled) &&
                ri.a_2.E(null, null) &&
                ri.a_2.E(this.settings, other.settings) &&
                ri.a_2.E(this.primary, other.primary) &&
                ri.a_2.E(this.fallback, other.fallback);
    }

    public int hashCode() {
        // Arrays.hashCode counts null as 0 and folds the elements as 31*h plus each hash, so
        // changing the order of this array changes the hash.
        Object[] arr = new Object[]{this.request, null, this.enabled, null, this.settings, this.primary, this.fallback};
        return Arrays.hashCode(arr);
    }
}
