/*
 * Leaf record for one tracked screen: an id, a short name and a class name, plus an active flag
 * and the time of the last activation. release() sets the flag and stamps TimeUtils.nanoTime(),
 * while deactivate() clears only the flag, so getDuration keeps returning the last activation
 * time.
 */
package app.instabug.core;

import com.instabug.library.util.TimeUtils;

public final class ScreenNode implements PageItem {

    public final int id;

    public final String name;

    public final String className;

    /**
     * Set to true in the constructor and never changed, so isVisible always returns true for this
     * type.
     */
    public final boolean visible;

    /**
     * Starts at -1, so getDuration returns -1 until release() is first called.
     */
    public long lastActiveNanos;
    public boolean active;

    public ScreenNode(String name, int id, String className) {
        this.id = id;
        this.name = name;
        this.className = className;
        this.visible = true;
        this.lastActiveNanos = -1L;
    }

    @Override
    public final boolean isReady() {
        return this.active;
    }

    @Override
    public final void deactivate() {
        this.active = false;
    }

    /**
     * Returns the full class name; the short name is what getDescription returns.
     */
    @Override
    public final String getName() {
        return this.className;
    }

    @Override
    public final long getDuration() {
        return this.lastActiveNanos;
    }

    @Override
    public final int getId() {
        return this.id;
    }

    /**
     * Each call overwrites the timestamp, so only the most recent activation is kept.
     */
    @Override
    public final void release() {
        this.lastActiveNanos = TimeUtils.nanoTime();
        this.active = true;
    }

    @Override
    public final String getDescription() {
        return this.name;
    }

    @Override
    public final boolean isVisible() {
        return this.visible;
    }
}
