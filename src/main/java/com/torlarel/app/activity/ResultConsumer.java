/*
 * Adapts a Kotlin function to a Play services task success listener: onSuccess passes the task's
 * result straight to the wrapped function. Every kind follows the same path, checking the function
 * and invoking it once with the result. The kinds differ only in which static field they read
 * first, and none of those reads feeds the call.
 */
package com.torlarel.app.activity;

import app.base.ScannerFragment;
import app.carwash.QrScannerFragment;
import app.reactive.NullChecks;
import app.feed.ui.DiscountFeedFragment;
import kotlin.jvm.functions.Function1;
import com.google.android.gms.tasks.OnSuccessListener;

public final class ResultConsumer implements OnSuccessListener {
    public final int kind;
    /**
     * Function that receives each success result; its return value is ignored.
     */
    public final Function1 callback;

    public ResultConsumer(int i, Function1 contentClickListener) {
        this.kind = i;
        this.callback = contentClickListener;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Whatever the kind, the result object is forwarded unchanged and unconverted.
        Function1 listener = this.callback;
        switch (this.kind) {
            case 0: {
                int i = SplashActivity.DEFAULT_STATE;
                NullChecks.checkParameterNotNull("$tmp0", listener);
                listener.invoke(obj);
                return;
            }
            case 1: {
                int i = SplashActivity.DEFAULT_STATE;
                NullChecks.checkParameterNotNull("$tmp0", listener);
                listener.invoke(obj);
                return;
            }
            case 2: {
                String[] strArr = ScannerFragment.CAMERA_PERMISSIONS;
                NullChecks.checkParameterNotNull("$tmp0", listener);
                listener.invoke(obj);
                return;
            }
            case 3: {
                String[] strArr = QrScannerFragment.CAMERA_PERMISSIONS;
                NullChecks.checkParameterNotNull("$tmp0", listener);
                listener.invoke(obj);
                return;
            }
            case 4: {
                int i = DiscountFeedFragment.DEFAULT_VALUE;
                NullChecks.checkParameterNotNull("$tmp0", listener);
                listener.invoke(obj);
                return;
            }
            case 5: {
                NullChecks.checkParameterNotNull("$tmp0", listener);
                listener.invoke(obj);
                return;
            }
            default: {
                NullChecks.checkParameterNotNull("$tmp0", listener);
                listener.invoke(obj);
                return;
            }
        }
    }
}
