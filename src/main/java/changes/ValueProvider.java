package changes;

import android.os.Build;

import app.store.SdkSettings;

import kotlin.jvm.functions.Function0;

/**
 * Builds, on first use, the value a change check compares: index 0 the app token, 1 the OS
 * version, 2 the SDK version. owner is the object whose lazy field it fills.
 */
public final class ValueProvider implements Function0<Object> {
    public final Object owner;
    public final int index;

    public ValueProvider(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 0:
                return new AppTokenHolder(SdkSettings.getInstance().token);
            case 1:
                return new OsVersionHolder(Build.VERSION.SDK_INT);
            default:
                return new SdkVersionHolder(SdkVersionHolder.CURRENT);
        }
    }
}
