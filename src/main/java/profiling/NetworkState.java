package profiling;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * One network sample of the session profiler: the kind of the active network ("WIFI",
 * "CELLULAR", "ETHERNET", "OTHER"), or "no_connection" when there is none or it can't be read.
 */
public final class NetworkState {
    public final String type;
    public final long timestamp;

    public NetworkState(String type) {
        this.type = type;
        this.timestamp = System.currentTimeMillis();
    }

    public static NetworkState from(Context context) {
        String type = "no_connection";
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
            if (capabilities != null) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    type = "WIFI";
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    type = "CELLULAR";
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    type = "ETHERNET";
                } else {
                    type = "OTHER";
                }
            }
        } catch (SecurityException e) {
            // Without ACCESS_NETWORK_STATE the state can't be read.
        }
        return new NetworkState(type);
    }
}
