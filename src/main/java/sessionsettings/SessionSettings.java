package sessionsettings;

/**
 * The v3 sessions settings the features response sets: whether the SDK keeps sessions at all.
 * current is the one in force; features that hang on sessions (session replay) check it first.
 */
public final class SessionSettings {
    public static volatile SessionSettings current = new SessionSettings();

    private volatile boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
