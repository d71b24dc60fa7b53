package app.ui;

/**
 * Owner of a view-hierarchy capture: once stopped (its activity went away), pending capture work
 * collects nothing and calls nobody back.
 */
public class BaseActivity {
    public volatile boolean stopped;

    public void stop() {
        stopped = true;
    }
}
