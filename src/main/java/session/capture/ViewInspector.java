package session.capture;

import app.inspection.InspectionSession;

/**
 * The view hierarchy inspection of the bug report being written: current is the running (or last)
 * inspection, replaced under this class's lock when a new one starts.
 */
public final class ViewInspector {
    public static InspectionSession current;

    private ViewInspector() {
    }
}
