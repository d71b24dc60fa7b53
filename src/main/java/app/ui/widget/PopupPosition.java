/*
 * Two popup positions, each with an int code.
 */
package app.ui.widget;

/**
 * Popup positions, each identified by an int value.
 */
public enum PopupPosition {
    TOP_CENTER(0),
    BOTTOM_CENTER(1);

    private final int mValue;

    PopupPosition(int value) {
        mValue = value;
    }

    /**
     * Scans values() for a matching code; an unknown code such as 5 falls back to TOP_CENTER.
     */
    public static PopupPosition fromValue(int value) {
        for (PopupPosition position : values()) {
            if (position.mValue == value) {
                return position;
            }
        }
        return TOP_CENTER;
    }
}
