package callables;

import com.google.android.gms.common.internal.LibraryVersion;

import java.util.concurrent.Callable;

import app.coroutines.launch.OptionalModuleInitializer;

/**
 * A background step of the ML Kit logging setup, chosen by kind: 1 reads the library version of
 * the initializer's module.
 */
public final class SwitchCallable implements Callable {
    public final int kind;
    public final Object target;

    public SwitchCallable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 1:
                return LibraryVersion.getInstance().getVersion(((OptionalModuleInitializer) this.target).moduleName);
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
