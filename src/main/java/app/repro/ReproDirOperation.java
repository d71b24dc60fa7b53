package app.repro;

import logging.ViewBindings;

/**
 * A change to the watchers of the repro screenshots directory, run on its executor under
 * "repro-screenshots-dir-op-exec". Kind 2 adds the watcher, kind 0 removes it (which may let a
 * waiting cleanse run) and kind 1 records its agreement to a cleanse.
 */
public final class ReproDirOperation implements Runnable {
    public final ReproManager manager;
    public final int watcherId;
    public final int kind;

    public ReproDirOperation(ReproManager manager, int watcherId, int kind) {
        this.manager = manager;
        this.watcherId = watcherId;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                // Re-adding keeps an agreement the watcher already gave.
                if (!manager.watchers.containsKey(watcherId)) {
                    manager.watchers.put(watcherId, Boolean.FALSE);
                    ViewBindings.log("Watcher " + watcherId + " added to repro screenshots dir");
                }
                return;
            case 0:
                manager.watchers.remove(watcherId);
                ViewBindings.log("Watcher " + watcherId + " removed from repro screenshots dir");
                manager.cleanse();
                return;
            default:
                manager.watchers.put(watcherId, Boolean.TRUE);
                ViewBindings.log("Considered consent of id -> " + watcherId);
                manager.cleanse();
        }
    }
}
