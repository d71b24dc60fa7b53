package mlkit;

import android.content.Context;

import com.google.mlkit.common.sdkinternal.MlKitContext;

/**
 * The ML Kit context of the barcode scanner's logging setup: hands on to ML Kit's own
 * MlKitContext (getContext is its application context; get looks up one of its components).
 */
public final class ComponentContext {
    private static final ComponentContext INSTANCE = new ComponentContext();

    private ComponentContext() {
    }

    public static ComponentContext getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return MlKitContext.getInstance().getApplicationContext();
    }

    public Object get(Class type) {
        // The logging setup's preference component is built on the app context (ML Kit registers
        // its own SharedPrefManager, not this subclass).
        if (type == InitComponent.class) {
            return new InitComponent(getContext());
        }
        return MlKitContext.getInstance().get(type);
    }
}
