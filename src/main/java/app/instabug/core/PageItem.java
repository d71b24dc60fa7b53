/*
 * Contract for one tracked page: identity, description, duration, readiness, visibility and
 * release.
 */
package app.instabug.core;

public interface PageItem {
    void deactivate();

    String getDescription();

    long getDuration();

    int getId();

    String getName();

    boolean isReady();

    boolean isVisible();

    void release();
}
