/*
 * Serves as a one-argument Kotlin function for the splash screen's app update check, with mode
 * selecting the behaviour. Mode 0 ignores its argument and reruns the activity's update check. Any
 * other mode takes an AppUpdateInfo and starts the Play in-app update flow when both conditions
 * hold. Every call returns Unit.
 */
package com.torlarel.app.activity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SplashUpdateHandler extends Lambda implements Function1 {
    public final int mode;
    public final SplashActivity activity;

    public SplashUpdateHandler(SplashActivity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object) {
        Unit result = Unit.INSTANCE;
        switch (mode) {
            case 0:
                activity.checkForAppUpdate();
                return result;
            default:
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) object;
                // The same update type code is used for the allowed check and for the options, so
                // the flow only starts with a type the info permits. The last argument to
                // startUpdateFlowForResult is the request code carried by the activity's result.
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1)) && appUpdateInfo.updateAvailability() == 3) {
                    AppUpdateOptions options = AppUpdateOptions.defaultOptions(1);
                                        // The update flow is started at most once per update info.
                    // The manager starts the flow at most once for the same update info.
                    AppUpdateManagerFactory.create(activity).startUpdateFlowForResult(appUpdateInfo, activity, options, 1);
                }
                return result;
        }
    }
}
