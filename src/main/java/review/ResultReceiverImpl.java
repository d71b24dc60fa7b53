package review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Told by the review dialog's activity when the flow ends, on the given handler; the flow's task
 * then completes (with no result: the flow does not say whether a review was left).
 */
public final class ResultReceiverImpl extends ResultReceiver {
    private final TaskCompletionSource source;

    public ResultReceiverImpl(Handler handler, TaskCompletionSource source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.trySetResult(null);
    }
}
