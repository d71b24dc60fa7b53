package app.sync;

import java.util.List;

import app.session4.SessionConfigHolder;
import logging.Logger2;
import network.ResultListener;

/**
 * The answer to one sessions batch request. Once the server took the batch, its sessions are
 * marked SYNCED (and cleared with the plugins' data) and the dropped-sessions count that went
 * with it starts again from zero; on failure the sessions stay READY_FOR_SYNC for the next run.
 */
public final class SessionSyncCallback implements ResultListener {
    public final List sessionIds;

    public SessionSyncCallback(List sessionIds) {
        this.sessionIds = sessionIds;
    }

    @Override
    public void onSuccess(Object result) {
        Logger2.debug("IBG-Core", "Sessions batch of " + sessionIds.size() + " accepted by the server.");
        SessionConfigHolder.INSTANCE.resetDroppedSessionCount();
        MarkSyncedFunction.INSTANCE.invoke(sessionIds);
    }

    @Override
    public void onError(Object error) {
        if (error instanceof Throwable) {
            Logger2.error("IBG-Core", "Syncing sessions failed", (Throwable) error);
        } else {
            Logger2.error("IBG-Core", "Syncing sessions failed: " + error);
        }
    }
}
