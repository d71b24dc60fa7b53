package callbacks;

import matrices.CMatrix;

/** Hands value to the result receiver (kind 0: a successful request), on the thread it runs on. */
public final class SuccessRunnable implements Runnable {
    public final Object owner;
    public final CMatrix receiver;
    public final Object value;
    public final int kind;

    public SuccessRunnable(Object owner, CMatrix receiver, Object value, int kind) {
        this.owner = owner;
        this.receiver = receiver;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        receiver.onSuccess(value);
    }
}
