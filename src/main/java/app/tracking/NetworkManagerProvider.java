/*
 * Returns a shared NetworkManager cached in ExecutorOwner under the string form of its KClass,
 * creating and caching one on a miss. The lookup and creation both run while holding the
 * ExecutorOwner monitor, so concurrent callers of this provider cannot each create and cache a
 * separate instance.
 */
package app.tracking;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import com.instabug.library.networkv2.NetworkManager;

import java.lang.ref.WeakReference;

import app.lambdas.KClassProvider;
import app.registry.ExecutorOwner;

public final class NetworkManagerProvider extends Lambda implements Function0 {
    public static final NetworkManagerProvider INSTANCE = new NetworkManagerProvider(0);

    public NetworkManagerProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        NetworkManager manager;
        synchronized (ExecutorOwner.INSTANCE) {
            // The key is the KClass string, so every caller asking for NetworkManager shares one
            // cache slot.
            String key = KClassProvider.getKClass(NetworkManager.class).toString();
            Object cached = ExecutorOwner.lookup(key);
            if (cached == null) {
                manager = null;
            } else {
                manager = (NetworkManager) cached;
            }
            if (manager == null) {
                manager = new NetworkManager();
                // Cached through a WeakReference, so the cache alone does not keep the manager
                // alive.
                ExecutorOwner.references.put(key, new WeakReference<>(manager));
            }
        }
        return manager;
    }
}
