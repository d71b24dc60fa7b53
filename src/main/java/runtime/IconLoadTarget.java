package runtime;

/**
 * What a Binder binds: once bound, apply gives it the value to show.
 */
public interface IconLoadTarget {
    void apply(int value);
}
