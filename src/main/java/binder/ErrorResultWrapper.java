package binder;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The callback a remote service answers a call through: the first transaction it sends completes
 * the call's task with the bundle it carries (null when none).
 */
public final class ErrorResultWrapper extends Binder implements IInterface {
    private final TaskCompletionSource source;
    public final int kind;

    public ErrorResultWrapper(TaskCompletionSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return false;
        }
        Bundle result = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        source.trySetResult(result);
        return true;
    }
}
