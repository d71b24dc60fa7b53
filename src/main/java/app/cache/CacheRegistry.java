/*
 * Keeps a process-wide map from class-name keys to weakly held stores, making a new LocalStore or
 * SharedStore whenever the cached one is missing or collected, plus static holders for hang
 * objects built by the factory lambdas.
 */
package app.cache;

import lazy.LazyValue;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import app.runtime.KClassProvider;

import app.reactive.NullChecks;

import app.shared.SharedStore;
import app.store.LocalStore;

public final class CacheRegistry {
    public static final CacheRegistry instance = new CacheRegistry();
    /** The fatal hangs settings, made on first use. */
    public static final kotlin.Lazy fatalHangsProvider = kotlin.LazyKt.lazy(app.repro.hangs.FatalHangsSettings::new);
    /**
     * Built from SecondProviderFactory, so it yields FatalHangsSettings; secondProvider below
     * yields FatalHangsHandler.
     */
    public static final LazyValue firstProvider = new LazyValue(SecondProviderFactory.instance);
    public static final LazyValue secondProvider = new LazyValue(FirstProviderFactory.instance);
    /**
     * Keyed by the KClassProvider class string; entries whose referent was collected remain until
     * that key is put again.
     */
    public static final LinkedHashMap<String, WeakReference<Object>> cache = new LinkedHashMap<>();

    // Returns the cached instance for the key while it is still reachable.
    public static Object lookup(String str) {
        if (cache.containsKey(str) && cache.get(str) != null) {
            WeakReference<Object> weakReference = cache.get(str);
            NullChecks.throwNpeIfNull(weakReference);
            if (weakReference.get() != null) {
                WeakReference<Object> weakReference2 = cache.get(str);
                NullChecks.throwNpeIfNull(weakReference2);
                return weakReference2.get();
            }
        }
        return null;
    }

    /**
     * Static and unsynchronized; a new LocalStore replaces the entry once no caller still holds
     * the previous one.
     */
    public static LocalStore getFirstStore() {
        String key = KClassProvider.of(LocalStore.class).toString();
        Object lookup = lookup(key);
        if (lookup == null) {
            lookup = new LocalStore();
            cache.put(key, new WeakReference<>(lookup));
        }
        return (LocalStore) lookup;
    }

    /**
     * Locks on the registry instance, so callers through it cannot both miss and create separate
     * SharedStore objects.
     */
    public final synchronized SharedStore getSecondStore() {
        String key = KClassProvider.of(SharedStore.class).toString();
        Object lookup = lookup(key);
        if (lookup == null) {
            lookup = new SharedStore();
            cache.put(key, new WeakReference<>(lookup));
        }
        return (SharedStore) lookup;
    }
}
