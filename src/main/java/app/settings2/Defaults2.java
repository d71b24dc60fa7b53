package app.settings2;

/**
 * Holds two lazily created values, built on first access from ModalHolder and PicassoExecutor.
 */
public abstract class Defaults2 {
    public static final common.LazyValue primary = kotlin.LazyKt.lazy(ModalHolder.INSTANCE);
    public static final common.LazyValue secondary = kotlin.LazyKt.lazy(PicassoExecutor.INSTANCE);
}
