package connectivity;

import android.net.ConnectivityManager;
import android.net.Network;

import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.util.Util;

import app.dispatch5.DispatchHelper;

/**
 * Default-network callback of a connectivity monitor (kind 1: the helper in its image-loading
 * connectivity role, whose flag is "connected" and whose source is the listener). A network
 * becoming available or lost is handed to the main thread; the listener hears only real changes.
 */
public final class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final DispatchHelper helper;

    public NetworkCallbackImpl(int kind, DispatchHelper helper) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public void onAvailable(Network network) {
        postChange(true);
    }

    @Override
    public void onLost(Network network) {
        postChange(false);
    }

    private void postChange(final boolean connected) {
        Util.postOnUiThread(() -> onConnectivityChange(connected));
    }

    public void onConnectivityChange(boolean connected) {
        boolean wasConnected = helper.flag;
        helper.flag = connected;
        if (wasConnected != connected) {
            ((ConnectivityMonitor.ConnectivityListener) helper.source).onConnectivityChanged(connected);
        }
    }
}
