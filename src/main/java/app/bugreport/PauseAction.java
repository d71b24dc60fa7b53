package app.bugreport;

import app.settings2.CoreActionTask;
import app.settings2.InstabugSdk;

/**
 * The body of Instabug.pauseSdk: pauses the SDK through its core; resuming reverses it. Does
 * nothing while the SDK has no instance. The number passed in is the call site's action code and
 * is kept only for reference.
 */
public final class PauseAction implements Runnable {
    public final int action;

    public PauseAction(int action) {
        this.action = action;
    }

    @Override
    public void run() {
        InstabugSdk sdk = InstabugSdk.getInstance();
        if (sdk != null && sdk.core != null) {
            // Action 3 of the core's task pauses the SDK.
            new CoreActionTask(sdk.core, 3).run();
        }
    }
}
