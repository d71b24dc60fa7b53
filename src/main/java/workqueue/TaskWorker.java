package workqueue;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.sdkinternal.ModelResource;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An ML Kit model resource that its task runner loads once, before its first task: initialized
 * tells whether it has been loaded, and initialize loads it.
 */
public abstract class TaskWorker extends ModelResource {
    /** Set once the resource has been loaded through initialize. */
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    /** Loads the resource (ModelResource.load). */
    public void initialize() throws MlKitException {
        load();
    }
}
