/*
 * Runs one of two actions on a floating-button controller. Kind 0 removes the button. Any other
 * kind rebuilds it only while the SDK is ENABLED and a current session exists; otherwise it wraps
 * itself in an ActionRunnable and posts that to ThreadPools.
 */
package app.screenrecord;

import app.settings2.SdkState;
import app.settings2.SdkStateHolder;

public final class ToggleTask implements Runnable {
    public final int kind;
    public final FloatingButtonController owner;

    public ToggleTask(FloatingButtonController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        FloatingButtonController owner = this.owner;
        switch (kind) {
            case 0:
                owner.removeButton();
                return;
            default:
                if (SdkStateHolder.getInstance().state == SdkState.ENABLED && com.bumptech.glide.d_2.currentSession() != null) {
                    owner.dismiss();
                    // Clearing layoutParams discards the saved position; DispatchTask kind 0
                    // treats null params as a first placement at the screen edge.
                    owner.layoutParams = null;
                    owner.attach();
                } else {
                    app.exec.ThreadPools.post(new app.dispatch4.ActionRunnable(28, this));
                }
                return;
        }
    }
}
