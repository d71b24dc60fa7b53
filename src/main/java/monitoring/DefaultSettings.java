/*
 * Holds one diagnostics object, fetched from the registry at class initialization.
 */
package monitoring;

import registry.CacheRegistry;

import diagnostics.DiagnosticsCore;

public abstract class DefaultSettings {
    public static final DiagnosticsCore settings = CacheRegistry.getDiagnostics();
}
