package app.bugreport2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

/**
 * Button listener of the report screen's alerts, by kind. Kind 1 opens the app's page in the
 * system settings, where the user can grant the permission the report needs; any other kind only
 * closes the alert.
 */
public final class BaseActivity implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public BaseActivity(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            Fragment fragment = (Fragment) target;
            if (fragment.getActivity() != null) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", fragment.getActivity().getPackageName(), null));
                fragment.startActivity(intent);
            }
        }
        dialog.dismiss();
    }
}
