package app.power;

/**
 * Watches the device's power-save mode for the SDK. One instance for the process; enabled says
 * whether it is watching, and listener is told of changes.
 */
public final class PowerMonitor {
    private static PowerMonitor instance;

    public volatile boolean enabled;
    public volatile PowerListener listener;

    public static synchronized PowerMonitor getInstance() {
        if (instance == null) {
            instance = new PowerMonitor();
        }
        return instance;
    }
}
