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
    NOT_AVAILABLE
}
