package state;

/**
 * Whether the SDK's settings changed since they were last synced with the backend (a new mapped
 * app token marks them changed, so the next sync sends them again).
 */
public final class SettingsState {
    private static final SettingsState INSTANCE = new SettingsState();

    private volatile boolean changed;

    private SettingsState() {
    }

    public static SettingsState getInstance() {
        return INSTANCE;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }
}
