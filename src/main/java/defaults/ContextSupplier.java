package defaults;

import app.settings2.AppContextHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the application context that the SDK was started with, or null before that.
 */
public final class ContextSupplier extends Lambda implements Function0 {
    public static final ContextSupplier INSTANCE = new ContextSupplier();

    public ContextSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return AppContextHolder.getApplicationContext();
    }
}
