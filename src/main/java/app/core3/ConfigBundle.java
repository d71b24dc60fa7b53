/*
 * Immutable holder whose five fields are copied from slots a through e of an s1.f_2 builder and
 * cast to each field's type.
 */
package app.core3;

public final class ConfigBundle {

    public final ob.ma_2 source;

    public final ob.ne_2 target;

    public final ob.j0_2 left;

    public final ob.j0_2 right;

    public final ob.ia_2 extra;

    /**
     * If a non-null slot holds another type, the cast throws ClassCastException and construction
     * fails.
     */
    public ConfigBundle(s1.f_2 builder) {
        this.source = (ob.ma_2) builder.a;
        this.target = (ob.ne_2) builder.b;
        this.left = (ob.j0_2) builder.c;
        this.right = (ob.j0_2) builder.d;
        this.extra = (ob.ia_2) builder.e;
    }
}
