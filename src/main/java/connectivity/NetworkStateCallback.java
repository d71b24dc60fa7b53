package connectivity;

import android.net.ConnectivityManager;
import android.net.Network;

import com.torlarel.app.activity.NavigationBaseActivity;

/**
 * Follows the default network for NavigationBaseActivity: losing it shows the network error
 * dialog, and a network coming back closes that dialog if it is still open. Network callbacks
 * arrive off the main thread, so the dialog work is posted to the UI thread.
 */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final NavigationBaseActivity activity;

    public NetworkStateCallback(NavigationBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAvailable(Network network) {
        activity.runOnUiThread(() -> {
            if (activity.networkErrorDialog != null) {
                activity.networkErrorDialog.dismiss();
                activity.networkErrorDialog = null;
            }
        });
    }

    @Override
    public final void onLost(Network network) {
        activity.runOnUiThread(() -> {
            // One dialog at a time: a second loss while it shows adds nothing.
            if (activity.networkErrorDialog == null && !activity.isFinishing()) {
                activity.showNetworkError();
            }
        });
    }
}
