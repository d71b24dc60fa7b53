package runnables;

import app.crashes2.CrashFileManager;

/**
 * Runnables that carry one argument, chosen by kind. Kind 22 sets the name that a
 * CrashFileManager excludes (the current session's directory).
 */
public final class ArgDispatchRunnable implements Runnable {

    public final Object arg;
    public final int kind;
    public final Object owner;

    public ArgDispatchRunnable(Object arg, int kind, Object owner) {
        this.arg = arg;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 22:
                ((CrashFileManager) this.owner).excludedName = (String) this.arg;
                return;
            default:
                throw new IllegalStateException("ArgDispatchRunnable kind " + this.kind + " is not known");
        }
    }
}
