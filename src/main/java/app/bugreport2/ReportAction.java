package app.bugreport2;

/**
 * What the report screen was asked to do when its pending work completes.
 */
public enum ReportAction {
    SEND_BUG,
    TAKE_EXTRA_SCREENSHOT,
    RECORD_VIDEO
}
