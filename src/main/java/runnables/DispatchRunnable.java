package runnables;

import app.crashes2.CrashFileManager;

/**
 * Runnables queued on keyed executors, chosen by kind. Kind 21 flushes a CrashFileManager: the
 * crashes directory is cleansed (subject to every watcher's consent).
 */
public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object owner;

    public DispatchRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 21:
                ((CrashFileManager) this.owner).cleanseCrashes();
                return;
            default:
                throw new IllegalStateException("DispatchRunnable kind " + this.kind + " is not known");
        }
    }
}
