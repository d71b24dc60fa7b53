/*
 * Runs one of four deferred jobs, chosen by the action code, using three untyped slots that are
 * cast differently for each action. Cases 0 and 1 resize a list's scroll footer for a modal
 * fragment or a recovery email fragment, case 2 delivers a Retrofit response unless the call was
 * cancelled, and any other code forwards a throwable to a callback's onFailure. The caller must
 * fill first, second and third with objects matching the chosen action, or the casts in run()
 * throw ClassCastException.
 */
package com.torlarel.app.fragment;

import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import app.binding.ListItemBinding;
import app.reactive.NullChecks;
import com.good2go.app.R;
import com.torlarel.app.activity.SwitchResponseHandler;
import com.torlarel.app.dialog.Field;
import com.torlarel.app.login.v3.RecoveryEmailFragment;

import java.io.IOException;

public final class CallbackRunnable implements Runnable {
    /**
     * Cases 0/1 hold the list binding here; case 2 and default hold the SwitchResponseHandler
     * whose target is the Retrofit call.
     */
    public final Object first;
    /**
     * Cases 0/1 hold the fragment used for resources; case 2 and default hold the Retrofit
     * callback.
     */
    public final Object second;
    /**
     * Cases 0/1 hold the Field whose list size drives the height; case 2 holds the Response and
     * default holds the Throwable.
     */
    public final Object third;
    /**
     * Selects the branch in run(): 0, 1, 2, or anything else for the failure path.
     */
    public final int action;

    public CallbackRunnable(Object first, Object second, Object third, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
    }


    @Override
    public final void run() {
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Field field;
        switch (this.action) {
            case 0: {
                ListItemBinding itemModalMapListBinding = (ListItemBinding) first;
                ModalFragment modalFragment = (ModalFragment) second;
                field = (Field) third;

                NullChecks.checkParameterNotNull("$itemModalMapListBinding", itemModalMapListBinding);
                NullChecks.checkParameterNotNull("this$0", modalFragment);
                NullChecks.checkParameterNotNull("$field", field);

                // Size the list to the toolbar height until the view has been laid out
                NestedScrollView scrollView = (NestedScrollView) itemModalMapListBinding.footerView;
                int height = scrollView.getHeight();
                // A height of 0 means the footer has not been laid out yet, so twice the
                // toolbar_height dimension is used as a fallback.
                if (height == 0) {
                    height = (int) (modalFragment.getResources().getDimension(R.dimen.toolbar_height) * 2);
                } else {
                    // Scales the measured height by the item count, e.g. a 300px footer with 4
                    // items gives 300 * 2 / 4 = 150px.
                    height = scrollView.getHeight() * 2 / field.getList().size();
                }

                // The new size is applied only when the list has more than two items; -1 is
                // MATCH_PARENT for the width.
                if (field.getList().size() > 2) {
                    scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, height));
                }

                return;
            }
            // Same resize as case 0, but resources come from the RecoveryEmailFragment.
            case 1: {
                ListItemBinding itemModalMapListBinding = (ListItemBinding) first;
                androidx.fragment.app.Fragment recoveryFragment;
                recoveryFragment = (RecoveryEmailFragment) second;
                field = (Field) third;
                int ignored = RecoveryEmailFragment.ZERO;
                NullChecks.checkParameterNotNull("$itemModalMapListBinding", itemModalMapListBinding);
                NullChecks.checkParameterNotNull("this$0", recoveryFragment);
                NullChecks.checkParameterNotNull("$field", field);

                NestedScrollView scrollView = (NestedScrollView) itemModalMapListBinding.footerView;
                int height = scrollView.getHeight();
                if (height == 0) {
                    height = (int) (recoveryFragment.getResources().getDimension(R.dimen.toolbar_height) * 2);
                } else {
                    height = scrollView.getHeight() * 2 / field.getList().size();
                }

                if (field.getList().size() > 2) {
                    scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, height));
                }

                return;
            }
            case 2: {
                SwitchResponseHandler handler = (SwitchResponseHandler) first;
                retrofit2.Callback callback = (retrofit2.Callback) second;
                retrofit2.Response apiResponse = (retrofit2.Response) third;
                // The call is read from the handler's target, so the callback receives the same
                // call object that was enqueued.
                retrofit2.Call call = (retrofit2.Call) handler.target;
                // A cancelled call is reported as a failure instead of delivering the response
                if (call.isCanceled()) {
                    callback.onFailure(call, new IOException("Canceled"));
                } else {
                    callback.onResponse(call, apiResponse);

                }

                return;
            }

            // Every action other than 0, 1 and 2 lands here and reports the throwable as a failure
            // of the handler's call.
            default: {
                SwitchResponseHandler switchResponseHandler = (SwitchResponseHandler) first;
                retrofit2.Callback apiCallback = (retrofit2.Callback) second;
                Throwable throwable = (Throwable) third;
                apiCallback.onFailure((retrofit2.Call) switchResponseHandler.target, throwable);
                return;
            }
        }
    }
}
