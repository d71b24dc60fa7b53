package options;

import placement.Side;

/**
 * The SDK's invocation settings: settings.buttonPosition is where the floating button (the
 * floating-button invocation) sits, the edge and its offset from the top in pixels.
 */
public final class SettingsRegistry {
    private static SettingsRegistry instance;

    public final InvocationSettings settings = new InvocationSettings();

    private SettingsRegistry() {
    }

    public static synchronized SettingsRegistry getInstance() {
        if (instance == null) {
            instance = new SettingsRegistry();
        }
        return instance;
    }

    public static final class InvocationSettings {
        public volatile ButtonPosition buttonPosition = new ButtonPosition(Side.RIGHT, 250);
    }

    /** The floating button's edge and its distance from the top of the screen in pixels. */
    public static final class ButtonPosition {
        public final Side side;
        public final int offset;

        public ButtonPosition(Side side, int offset) {
            this.side = side;
            this.offset = offset;
        }
    }
}
