package listeners;

/**
 * Told when a launch row has been stored for a session.
 */
public interface LaunchListener {
    void onLaunch(String sessionId);
}
