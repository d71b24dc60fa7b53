/*
 * Holder with a lazily created shared instance that getInstance builds under the class lock using
 * the kind-11 constructor. A second constructor instead gives the base kind 6 together with a new
 * EventSubject. secondaryInstance is not assigned anywhere in this class.
 */
package app.feedback;

import reactive.EventSubject;
import base.TypedHolder;

public final class ScreenCaptureType extends TypedHolder {
    public static ScreenCaptureType instance;
    public static ScreenCaptureType secondaryInstance;

    public ScreenCaptureType() {
        super(11);
    }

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

    public ScreenCaptureType(int variant) {
        // Every variant is backed by an EventSubject: subscribers (ReportingPresenter) read events as one.
        super(6, new EventSubject());
    }
}
