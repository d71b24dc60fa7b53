/*
 * Names the reporting actions a user can take, with NONE meaning no action.
 */
package app.bugreport2;

public enum ReportingAction {
    NONE,
    SEND_BUG,
    TAKE_EXTRA_SCREENSHOT,
    RECORD_VIDEO
}
