package app.util2;

import app.settings2.InstabugSdk;
import app.settings2.SdkShutdownTask;

/**
 * The body of Instabug.disable: stops the SDK and wipes its data through the SDK's core. Does
 * nothing while the SDK has no instance. The number passed in is the call site's action code and
 * is kept only for reference.
 */
public final class DisableAction implements Runnable {
    public final int action;

    public DisableAction(int action) {
        this.action = action;
    }

    @Override
    public void run() {
        InstabugSdk sdk = InstabugSdk.getInstance();
        if (sdk != null && sdk.core != null) {
            // Action 3 of the shutdown task fully disables the SDK.
            new SdkShutdownTask(sdk.core, 3).run();
        }
    }
}
