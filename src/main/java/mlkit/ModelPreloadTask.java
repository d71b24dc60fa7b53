/*
 * Provides one shared Callable whose call yields null, so any task built on it completes with no
 * value.
 */
package mlkit;

import app.injection.UserAttributeUpdater;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.util.concurrent.Callable;

public final class ModelPreloadTask implements Callable {
    public static final ModelPreloadTask instance = new ModelPreloadTask();

    @Override
    public final Object call() {
        UserAttributeUpdater userAttributeUpdater = UserAttributeUpdater.mobileVisionBase;
        return null;
    }
}
