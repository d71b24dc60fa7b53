package app.coroutines.launch;

/**
 * The one shared marker that the first OptionalModuleInitializer sets up (under the class lock)
 * so that the ML Kit logging state is created once per process.
 */
public final class SingletonHolder {
    public static SingletonHolder instance;
    public final int kind;

    public SingletonHolder(int kind) {
        this.kind = kind;
    }
}
