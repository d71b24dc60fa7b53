package listeners;

/**
 * Told when the device's screen turns off.
 */
public interface ScreenOffListener {
    void onScreenOff();
}
