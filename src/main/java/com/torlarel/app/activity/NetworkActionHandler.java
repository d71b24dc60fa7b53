/*
 * Dialog callback whose kind picks the action for a dialog shown by the navigation activity. Kind
 * 0 closes the account recovered dialog, kind 1 opens login or sign-up, and kind 2 rechecks the
 * network. Any other kind opens the system app-details settings for the package named in the URI.
 */
package com.torlarel.app.activity;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import app.ui.DialogCallback;

public final class NetworkActionHandler implements DialogCallback {
    public final NavigationBaseActivity activity;
    public final int kind;

    public NetworkActionHandler(NavigationBaseActivity navigationBaseActivity, int i) {
        this.kind = i;
        this.activity = navigationBaseActivity;
    }

    @Override
    public final void onCancel() {
        // Only kind 2 reacts to a cancel, by dismissing the network error dialog and clearing the
        // activity's reference to it.
        switch (this.kind) {
            case 2:
                NavigationBaseActivity navigationBaseActivity = this.activity;
                navigationBaseActivity.networkErrorDialog.dismiss();
                navigationBaseActivity.networkErrorDialog = null;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onConfirm() {
        switch (this.kind) {
            case 0:
                this.activity.accountRecoveredDialog.dismiss();
                return;
            case 1:
                int i = NavigationBaseActivity.STATE_DEFAULT;
                this.activity.openLoginSignUp();
                return;
            case 2:
                NavigationBaseActivity navigationBaseActivity = this.activity;
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) navigationBaseActivity.getSystemService("connectivity")).getActiveNetworkInfo();
                // No active network counts as disconnected, and so does a network that is neither
                // connected nor connecting.
                boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
                navigationBaseActivity.networkErrorDialog.dismiss();
                // The old dialog is dismissed and its reference cleared before any new error is
                // shown, so a retry that still finds no network shows the error again.
                navigationBaseActivity.networkErrorDialog = null;
                if (!connected) {
                    navigationBaseActivity.showNetworkError();
                    return;
                }
                return;
            default:
                this.activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.good2go.app")));
                return;
        }
    }
}
