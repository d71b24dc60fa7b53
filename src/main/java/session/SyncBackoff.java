package session;

import app.session.Schedulable;

/**
 * How long a sync waits before its next try: a delay (ms) counted from when it was set, and the
 * backoff level reached. Ready once the delay has passed.
 */
public final class SyncBackoff implements Schedulable {
    private long delay;
    private long setAt;
    public int level;

    @Override
    public synchronized void setDelay(long delay) {
        this.delay = delay;
        this.setAt = System.currentTimeMillis();
    }

    @Override
    public synchronized boolean isReady() {
        return System.currentTimeMillis() >= setAt + delay;
    }

    @Override
    public synchronized void setLevel(int level) {
        this.level = level;
    }
}
