package defaults;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import tracking.Tracker;

/**
 * Maps a context to the SDK's own directory ("instabug" under the app's files directory).
 */
public final class BaseDirSupplier extends Lambda implements Function1 {
    public static final BaseDirSupplier INSTANCE = new BaseDirSupplier();

    public BaseDirSupplier() {
        super(1);
    }

    @Override
    public Object invoke(Object context) {
        return context == null ? null : Tracker.rootDirectory((Context) context);
    }
}
