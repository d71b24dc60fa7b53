package runnables;

import matrices.CMatrix;

/** Hands a failure status to the result receiver (kind 5: a failed request). */
public final class IndexedTask implements Runnable {
    public final Object owner;
    public final CMatrix receiver;
    public final int status;
    public final int kind;

    public IndexedTask(Object owner, CMatrix receiver, int status, int kind) {
        this.owner = owner;
        this.receiver = receiver;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public void run() {
        receiver.onFailure(status);
    }
}
