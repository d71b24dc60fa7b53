package connectivity;

/**
 * Watches the device's connectivity for an image loader: register starts listening (false when the
 * platform refused the callback), unregister stops it.
 */
public interface ConnectivityMonitorInternal {
    boolean register();

    void unregister();
}
