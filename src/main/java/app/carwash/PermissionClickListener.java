/*
 * Click handling for the QR scanner's permission controls. Kind 0 acts as back navigation. Any
 * other kind starts the camera when permission is held, requests the camera permission when a
 * rationale is due, and otherwise opens the app's system settings page after clearing the
 * fragment's permissionRequested flag.
 */
package app.carwash;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;

public final class PermissionClickListener implements View.OnClickListener {
    public final int kind;
    public final QrScannerFragment owner;

    public PermissionClickListener(QrScannerFragment qrScannerFragment, int i) {
        this.kind = i;
        this.owner = qrScannerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        QrScannerFragment qrScannerFragment = this.owner;
        switch (i) {
            case 0:
                // Kind 0 hands off to the activity's back handling, leaving the scanner the same
                // way the system back action would.
                qrScannerFragment.requireActivity().onBackPressed();
                return;
            default:
                // The permission check runs on every tap, so granting the permission in settings
                // and returning lets the next tap start the camera directly.
                if (qrScannerFragment.hasCameraPermission()) {
                    qrScannerFragment.startCamera();
                    return;
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(qrScannerFragment.requireActivity(), "android.permission.CAMERA")) {
                    // Permission was denied permanently, so send the user to the app's settings page
                    qrScannerFragment.permissionRequested = false;
                    qrScannerFragment.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.example.carwash")));
                    return;
                } else {
                    // The result comes back to the fragment's onRequestPermissionsResult with
                    // request code 10, listing the permissions in CAMERA_PERMISSIONS.
                    qrScannerFragment.requestPermissions(QrScannerFragment.CAMERA_PERMISSIONS, 10);
                    return;
                }
        }
    }
}
