package app.core2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import logging.Logger2;

/**
 * Rate limiting of a session feature's sync. While the feature is limited, a batch is not sent:
 * it is handed to onLimited (which drops it as if synced) and isRateLimited answers true.
 */
public final class SessionController {
    public final SessionConfig config;
    public final Function1 onLimited;
    public final SessionVersion version;

    public SessionController(SessionConfig config, Function1 onLimited, SessionVersion version) {
        this.config = config;
        this.onLimited = onLimited;
        this.version = version;
    }

    public final boolean isRateLimited(List ids) {
        if (!config.isLimited()) {
            return false;
        }
        onLimited.invoke(ids);
        Logger2.debug("IBG-Core", "Rate limit reached for " + version.name() + ": " + ids.size() + " item/s dropped.");
        return true;
    }

    /** Starts a limit the server asked for (in seconds). */
    public final void applyLimit(long seconds) {
        config.setLimitedFor(seconds);
    }
}
