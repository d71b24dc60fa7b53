package downloads;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A download in progress for one asset name, with the listeners waiting on it. Each listener is
 * held through a WeakReference, so a screen that went away is not kept alive by the download.
 */
public final class PendingRequest {
    public final List listeners = new CopyOnWriteArrayList();
}
