package usersteps;

/**
 * The kind of a user step: a touch gesture (tap, double tap, long press, pinch, swipe, scroll),
 * a device motion (shake), the application starting, a screen view, or not known.
 */
public enum StepType {
    TAP,
    DOUBLE_TAP,
    LONG_PRESS,
    PINCH,
    SWIPE,
    SCROLL,
    MOTION,
    APPLICATION,
    VIEW,
    NOT_AVAILABLE;

    /**
     * The kind of a step from its event name: exact, case-sensitive names; null gives
     * NOT_AVAILABLE, "SHAKE" gives MOTION, "APPLICATION_CREATED" gives APPLICATION and any other
     * name (screen events, tab selections...) gives VIEW.
     */
    public static StepType fromName(String name) {
        if (name == null) {
            return NOT_AVAILABLE;
        }
        switch (name) {
            case "PINCH":
                return PINCH;
            case "TAP":
                return TAP;
            case "DOUBLE_TAP":
                return DOUBLE_TAP;
            case "LONG_PRESS":
                return LONG_PRESS;
            case "SWIPE":
                return SWIPE;
            case "SHAKE":
                return MOTION;
            case "APPLICATION_CREATED":
                return APPLICATION;
            case "SCROLL":
                return SCROLL;
            default:
                return VIEW;
        }
    }
}
