/*
 * Supplies two shared instances, one used as a component creator and one as a failure listener. As
 * a creator it looks up the set registered for ModelRegistration and wraps it in a DispatchHolder;
 * as a listener it logs a model preload failure together with its exception.
 */
package mlkit;

import android.util.Log;

import app.components.ComponentCreator;
import app.components.ComponentLookup;
import app.injection.UserAttributeUpdater;
import com.google.android.gms.tasks.OnFailureListener;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.util.Set;

public final class ModelComponentRegistrar implements OnFailureListener, ComponentCreator {
    public static final ModelComponentRegistrar registrar = new ModelComponentRegistrar();
    public static final ModelComponentRegistrar exceptionHandler = new ModelComponentRegistrar();

    @Override
    public Object createComponent(ComponentLookup dynamicModule) {
        Set set = dynamicModule.setOf(ModelRegistration.class);
        return new DispatchHolder(set);
    }

    @Override
    public void onFailure(Exception exc) {
        UserAttributeUpdater userAttributeUpdater = UserAttributeUpdater.mobileVisionBase;
        // Level 6 is Log.ERROR; the message carries the updater's prefix.
        if (Log.isLoggable(userAttributeUpdater.key, 6)) {
            Log.e("MobileVisionBase", userAttributeUpdater.prependPrefix("Error preloading model resource"), exc);
        }
    }
}
