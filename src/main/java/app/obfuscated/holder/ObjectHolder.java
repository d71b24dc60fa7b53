package app.obfuscated.holder;

/**
 * A mutable box around one object; callers read and replace {@link #target}.
 */
public class ObjectHolder {

    public Object target;

    public ObjectHolder(Object target) {
        this.target = target;
    }

    public static ObjectHolder wrap(Object target) {
        return new ObjectHolder(target);
    }
}
