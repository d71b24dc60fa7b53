package invocation;

/**
 * The invocation settings given when the SDK is built: the invocation options and the floating
 * button's vertical offset (-1 while none was given). apply hands changed settings to the
 * invokers, which restart with them.
 */
public final class InvocationSettingsHolder {
    /** The settings themselves. */
    public final Settings settings = new Settings();

    public static final class Settings {
        /** The invocation options (an invocationoptions.InvocationOptions), or null for the defaults. */
        public volatile Object options;
        /** The floating button's offset from the top, in pixels; -1 keeps the default place. */
        public volatile int offset = -1;
    }

    /** Makes the invokers pick up the current settings. */
    public static void apply() {
        InvocationManager.getInstance().refresh();
    }
}
