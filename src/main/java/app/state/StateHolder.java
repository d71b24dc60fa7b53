package app.state;

/**
 * The SDK's last shared state value and its position; pausing or disabling the SDK resets them to
 * null and -1.
 */
public final class StateHolder {
    public static Object value;
    public static int position = -1;
}
