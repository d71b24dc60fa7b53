/*
 * Keeps two independent ScreenshotController singletons tagged 11: getInstance creates one without
 * locking, while getSyncInstance locks the class so concurrent first calls share one object.
 */
package app.screenshot;

import base.TypedHolder;

public final class ScreenshotController extends TypedHolder {
    public static ScreenshotController instance;
    public static ScreenshotController syncInstance;

    public ScreenshotController() {
        super(11);
    }

    public static ScreenshotController getInstance() {
        if (instance == null) {
            instance = new ScreenshotController();
        }
        return instance;
    }

    public static synchronized ScreenshotController getSyncInstance() {
        if (syncInstance == null) {
            syncInstance = new ScreenshotController();
        }
        return syncInstance;
    }

    /**
     * Allows other tags; objects made here are never the cached singletons.
     */
    public ScreenshotController(int tag) {
        super(tag);
    }
}
