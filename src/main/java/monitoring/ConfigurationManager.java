/*
 * Assembles a fixed list of three JSON callbacks: a configuration handler shared through
 * InstanceRegistry, a request limiter and a cache callback. The constructor also captures the
 * cache registry's diagnostics object.
 */
package monitoring;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import app.core3.ViewCollections;

import app.diagnostics.ConfigurationHandler;

import cache.CacheRegistry;

import diagnostics.DiagnosticsCore;

import net.cynodor.JsonCallback;

import providers.ComponentFactory;

import registry.InstanceRegistry;

public final class ConfigurationManager {
    public final DiagnosticsCore configurationProvider;
    public final List handlers;

    public ConfigurationManager() {
        JsonCallback[] callbacks = new JsonCallback[3];
        HashMap instances = InstanceRegistry.instances;
        JsonCallback configurationHandler;
        // Reuse the registered ConfigurationHandler, or create and register a new one
        synchronized (InstanceRegistry.class) {
            Object handler = InstanceRegistry.lookup("ConfigurationHandler");
            if (handler == null) {
                handler = new ConfigurationHandler();
                // The registry keeps only a weak reference, so it alone does not keep the handler
                // alive.
                InstanceRegistry.instances.put("ConfigurationHandler", new WeakReference<>(handler));
            }
            configurationHandler = (JsonCallback) handler;
        }
        callbacks[0] = configurationHandler;
        callbacks[1] = ComponentFactory.INSTANCE.createRequestLimiter();
        callbacks[2] = CacheRegistry.instance.createCallback();
        // Order is fixed: configuration handler, limiter, cache callback.
        this.handlers = ViewCollections.listOf(callbacks);
        this.configurationProvider = CacheRegistry.getDiagnostics();
    }
}
