package app.jalsato;

import config.DefaultReplayConfig.ReplayPreference;
import prefs.ConfigWriter;
import reflect.ConfigProperty;
import reflect.PropertyReference;

/**
 * The session replay sync settings that the remote config sets ("se" and "st"): whether replay
 * sessions are synced, when they were last synced and the sync interval in seconds. Kept in
 * the SDK's replay preferences; properties[i] is the property each preference stands for.
 */
public final class ReplayConfigStore {
    public static final ReplayConfigStore INSTANCE = new ReplayConfigStore();

    public static final ConfigProperty[] properties = {
        new PropertyReference(ReplayConfigStore.class, "isSessionSyncEnabled", "isSessionSyncEnabled()Z", 0),
        new PropertyReference(ReplayConfigStore.class, "lastSyncTime", "getLastSyncTime()J", 0),
        new PropertyReference(ReplayConfigStore.class, "syncInterval", "getSyncInterval()I", 0),
    };

    public static final ConfigWriter sessionSyncPreference = new ReplayPreference("session_replay_sync_enabled", Boolean.TRUE);
    public static final ConfigWriter lastSyncPreference = new ReplayPreference("session_replay_last_sync", 0L);
    public static final ConfigWriter syncIntervalPreference = new ReplayPreference("session_replay_sync_interval", 1800);

    private ReplayConfigStore() {
    }

    public boolean isSessionSyncEnabled() {
        return (Boolean) sessionSyncPreference.getValue(this, properties[0]);
    }

    public long getLastSyncTime() {
        return (Long) lastSyncPreference.getValue(this, properties[1]);
    }

    public void setLastSyncTime(long time) {
        lastSyncPreference.setValue(properties[1], time);
    }

    public int getSyncInterval() {
        return (Integer) syncIntervalPreference.getValue(this, properties[2]);
    }
}
