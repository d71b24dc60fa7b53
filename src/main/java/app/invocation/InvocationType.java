package app.invocation;

/** The ways a user can call up the SDK. NONE alone means the SDK cannot be called up. */
public enum InvocationType {
    NONE,
    SHAKE,
    SCREENSHOT,
    TWO_FINGER_SWIPE_LEFT,
    FLOATING_BUTTON
}
