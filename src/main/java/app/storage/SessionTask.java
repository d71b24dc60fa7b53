package app.storage;

import java.util.List;
import java.util.concurrent.Callable;

import app.plugins.CorePlugin;

/**
 * One plugin's part of a session sync step, run on the pool: mode 2 collects the plugin's data
 * for the sessions (a map by session id), mode 1 lets it drop its data of the sessions.
 */
public final class SessionTask implements Callable {
    public final CorePlugin plugin;
    public final List sessionIds;
    public final int mode;

    public SessionTask(CorePlugin plugin, List sessionIds, int mode) {
        this.plugin = plugin;
        this.sessionIds = sessionIds;
        this.mode = mode;
    }

    @Override
    public Object call() {
        switch (mode) {
            case 1:
                plugin.dropSessionsData(sessionIds);
                return null;
            case 2:
                return plugin.collectSessionsData(sessionIds);
            default:
                throw new IllegalStateException("Unknown session task mode " + mode);
        }
    }
}
