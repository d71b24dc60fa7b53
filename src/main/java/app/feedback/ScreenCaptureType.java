package app.feedback;

import app.handler.MultiRoleHandler;
import base.TypedHolder;
import delegates.IndexedDelegate;

public final class ScreenCaptureType extends TypedHolder {
    public static ScreenCaptureType instance;
    public static ScreenCaptureType secondaryInstance;

    public ScreenCaptureType() {
        super(11);
    }

    /**
     * Created on first call. The class lock keeps concurrent first calls from building two
     * instances.
     */
    public static synchronized ScreenCaptureType getInstance() {
        ScreenCaptureType screenCaptureType;
        synchronized (ScreenCaptureType.class) {
            if (instance == null) {
                instance = new ScreenCaptureType();
            }
            screenCaptureType = instance;
        }
        return screenCaptureType;
    }

    /**
     * Kind is always 6 here, whereas the no-argument constructor uses 11.
     */
    public ScreenCaptureType(int variant) {
        // Variant 1 is backed by an IndexedDelegate, every other by a MultiRoleHandler
        super(6, variant != 1 ? new MultiRoleHandler(6) : new IndexedDelegate(6));
    }
}
