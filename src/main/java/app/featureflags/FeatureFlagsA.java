package app.featureflags;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import app.events.SdkCoreEvent;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The SDK's watch on the device's default network: while registered, a network becoming available
 * is posted to the core's event bus as a "network" event with value "activated", so queued uploads
 * can go out. registered says whether the callback is registered with the ConnectivityManager.
 */
public final class FeatureFlagsA {
    public static volatile boolean registered;
    public static final Lazy<ConnectivityManager.NetworkCallback> networkCallback =
            LazyKt.lazy(() -> new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    com.bumptech.glide.c_2.B(new NetworkEvent("activated"));
                }
            });

    private FeatureFlagsA() {
    }

    /** Registers the callback once; a missing context or service leaves it unregistered. */
    public static synchronized void register(Context context) {
        if (registered || context == null) {
            return;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return;
        }
        connectivityManager.registerDefaultNetworkCallback(networkCallback.getValue());
        registered = true;
    }

    /** The core's network event. */
    public static final class NetworkEvent extends SdkCoreEvent {
        public final String value;

        public NetworkEvent(String value) {
            super("network");
            this.value = value;
        }
    }
}
