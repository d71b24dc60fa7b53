package app.settings2;

/**
 * Both holders are static constants, created once when the class initialises and shared by every
 * caller.
 */
public abstract class Defaults2 {
    public static final common.LazyValue primary = new common.LazyValue(ModalHolder.INSTANCE);
    public static final common.LazyValue secondary = new common.LazyValue(PicassoExecutor.INSTANCE);
}
