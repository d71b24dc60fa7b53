/*
 * Handles the two buttons of a splash screen dialog, with mode choosing which dialog it is. Mode 0
 * asks for fine location permission on confirm and ignores cancel. Any other mode treats the
 * dialog as the activity's error dialog.
 */
package com.torlarel.app.activity;

import android.Manifest;

import androidx.core.app.ActivityCompat;
import app.ui.DialogCallback;

public final class SplashPermissionCallback implements DialogCallback {

    public final int mode;
    public final SplashActivity activity;

    public SplashPermissionCallback(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        switch (mode) {
            case 0:
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
                break;
            default:
                // The update check is retried before the error dialog is dismissed and its field
                // cleared; cancel only dismisses and clears it.
                activity.checkForAppUpdate();
                activity.errorDialog.dismiss();
                activity.errorDialog = null;
                break;
        }
    }

    @Override
    public final void onCancel() {
        switch (mode) {
            case 0:
                break;
            default:
                activity.errorDialog.dismiss();
                activity.errorDialog = null;
                break;
        }
    }
}
