package com.torlarel.app.activity;

import content.ContentClickListener;
import core.VoidResult;
import lambdas.BaseLambda;
import launch.ActivityIntentStarter;
import update.UpdateInfo;
import update.UpdateOptions;

/**
 * Mode 0 runs the update check again. Any other mode treats the argument as update info and may
 * start the update flow.
 */
public final class SplashUpdateHandler extends BaseLambda implements ContentClickListener {
    public final int mode;
    public final SplashActivity activity;

    public SplashUpdateHandler(SplashActivity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        VoidResult result = VoidResult.INSTANCE;
        switch (mode) {
            case 0:
                activity.checkForAppUpdate();
                return result;
            default:
                UpdateInfo appUpdateInfo = (UpdateInfo) object;
                // The outer test needs both an intent for these options and the availability code.
                // The inner test also needs the flow not yet started.
                if (appUpdateInfo.pendingIntentFor(UpdateOptions.forType(1)) != null && appUpdateInfo.updateAvailability == 3) {
                    UpdateOptions options = UpdateOptions.forType(1);
                    ActivityIntentStarter starter = new ActivityIntentStarter(activity);
                    // The update flow is started at most once per update info.
                    if (appUpdateInfo.pendingIntentFor(options) != null && !appUpdateInfo.flowStarted) {
                        // The flag is set before starting, so a second call with the same info
                        // does nothing even if starting throws.
                        appUpdateInfo.flowStarted = true;
                        starter.startIntentSenderForResult(appUpdateInfo.pendingIntentFor(options).getIntentSender(), 1, null, 0, 0, 0, null);
                    }
                }
                return result;
        }
    }
}
