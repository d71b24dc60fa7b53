/*
 * Handles clicks for several controls of a ScannerFragment, choosing the action by the classId
 * fixed at construction. Value 0 goes back; 1 starts the camera or, without camera permission,
 * either requests it or opens the app's system settings page; every other value goes back and then
 * passes the fragment's access entry to its action handler.
 */
package app.base;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import action.ActionHandler;
import permission.PermissionHelper;

public final class ActionClickListener implements View.OnClickListener {
    public final int classId;
    public final ScannerFragment fragment;

    public ActionClickListener(ScannerFragment scannerFragment, int classId) {
        this.classId = classId;
        this.fragment = scannerFragment;
    }

    @Override
    public final void onClick(View view) {
        ScannerFragment fragment = this.fragment;
        switch (this.classId) {
            case 0:
                fragment.requireActivity().onBackPressed();
                return;
            case 1:
                // The camera starts only when permission is already held; otherwise the rationale
                // check chooses between the settings page and a new request.
                if (fragment.hasCameraPermission()) {
                    fragment.startCamera();
                } else if (!PermissionHelper.shouldShowRationale(fragment.requireActivity(), "android.permission.CAMERA")) {
                    // Opens the app's system settings page
                    fragment.permissionPending = false;
                    fragment.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.parse("package:com.example.app")));
                } else {
                    // Request code 10 identifies this permission request.
                    fragment.requestPermissions(10, ScannerFragment.REQUIRED_PERMISSIONS);
                }
                return;
            default:
                fragment.requireActivity().onBackPressed();
                ActionHandler actionHandler = fragment.actionHandler;
                // With no handler set, the click only navigates back.
                if (actionHandler != null) {
                    actionHandler.handleAccess(fragment.accessEntry.getAccess());
                }
                return;
        }
    }
}
