/*
 * Handles the buttons of a LogoutConfirmDialog. Kind 0 only dismisses the dialog. Any other kind
 * dismisses it and then acts for the fragment that owns the dialog's listener, chosen by that
 * listener's own kind. Depending on the host, it submits a subscription, starts a coroutine in the
 * fragment's lifecycle scope, or sends a clearCache request whose result goes to
 * SwitchResponseHandler. Every host path except the subscription one first shows a loader dialog
 * on the host's activity.
 */
package com.torlarel.app.fragment;

import android.app.Dialog;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.torlarel.app.activity.SwitchResponseHandler;

import app.carwash.FragmentActionListener;
import app.carwash.ReviewSubscriptionFragment;
import app.core3.CoroutineBuilders;
import app.core3.ReactiveUtils;
import app.data2.SurveyActions;
import androidx.lifecycle.LifecycleOwnerKt;
import app.ui.AppDialogs;
import app.ui.AppPreferences;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final LogoutConfirmDialog confirmDialog;

    public ActionClickListener(LogoutConfirmDialog confirmDialog, int kind) {
        this.kind = kind;
        this.confirmDialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        LogoutConfirmDialog confirmDialog = this.confirmDialog;
        switch (kind) {
            case 0: {
                // Cancel path: only dismisses, and the listener is dereferenced but not called.
                confirmDialog.dismiss();
                confirmDialog.listener.getClass();
                return;
            }
            default: {
                confirmDialog.dismiss();
                // The cast requires the dialog's listener to be a FragmentActionListener; another
                // type throws ClassCastException here, after the dialog is already gone.
                FragmentActionListener listener = (FragmentActionListener) confirmDialog.listener;
                int listenerKind = listener.kind;
                Fragment fragment = listener.fragment;
                // The listener kind tells which host fragment confirmed the dialog
                switch (listenerKind) {
                    case 0:
                        ((ReviewSubscriptionFragment) fragment).submitSubscription();
                        break;
                    case 1: {
                        LoyaltyCardFragment loyaltyCardFragment = (LoyaltyCardFragment) fragment;
                        Dialog loaderDialog = AppDialogs.showLoaderDialog(loyaltyCardFragment.getActivity());
                        // Runs in the fragment's lifecycle scope, so the coroutine is cancelled
                        // when that fragment is destroyed; responseDialog gets the fragment and
                        // the loader dialog.
                        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(loyaltyCardFragment), null, null, (scope, cont) -> ResponseDialogCoroutineKt.responseDialog(loyaltyCardFragment, loaderDialog, cont), 3);
                        break;
                    }
                    case 2: {
                        LoyaltyCardModalFragment loyaltyCardModalFragment = (LoyaltyCardModalFragment) fragment;
                        Dialog loaderDialog = AppDialogs.showLoaderDialog(loyaltyCardModalFragment.getActivity());
                        // Same pattern as kind 1, but runs clearSession for the modal fragment.
                        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(loyaltyCardModalFragment), null, null, (scope, cont) -> ClearSessionCoroutineKt.clearSession(loyaltyCardModalFragment, loaderDialog, cont), 3);
                        break;
                    }
                    case 3: {
                        AboutFragment aboutFragment = (AboutFragment) fragment;
                        Dialog loaderDialog = AppDialogs.showLoaderDialog(aboutFragment.getActivity());
                        aboutFragment.repository.getClass();
                        // Sends the user's email, the device's ANDROID_ID, a device name and the
                        // SDK level as a decimal string, for example "33". Apart from which field
                        // is dereferenced, only the number given to SwitchResponseHandler (10
                        // here, 15 below) differs from the AboutFragment2 path.
                        SurveyActions.getRtService()
                                .clearCache(AppPreferences.getUser().getUserData().getEmail(),
                                        Settings.Secure.getString(aboutFragment.requireContext().getContentResolver(), "android_id"),
                                        ReactiveUtils.getDeviceName(), String.valueOf(Build.VERSION.SDK_INT))
                                .enqueue(new SwitchResponseHandler(listener, 10, loaderDialog));
                        break;
                    }
                    // Any listener kind outside 0 to 3, negative values included, lands here and
                    // assumes an AboutFragment2 host.
                    default: {
                        AboutFragment2 stringVariable = (AboutFragment2) fragment;
                        Dialog loaderDialog = AppDialogs.showLoaderDialog(stringVariable.getActivity());
                        stringVariable.featureConfig.getClass();
                        SurveyActions.getRtService()
                                .clearCache(AppPreferences.getUser().getUserData().getEmail(),
                                        Settings.Secure.getString(stringVariable.requireContext().getContentResolver(), "android_id"),
                                        ReactiveUtils.getDeviceName(), String.valueOf(Build.VERSION.SDK_INT))
                                .enqueue(new SwitchResponseHandler(listener, 15, loaderDialog));
                        break;
                    }
                }
                return;
            }
        }
    }
}
