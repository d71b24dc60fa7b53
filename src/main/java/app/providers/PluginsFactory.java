/*
 * Builds the list of SDK components behind Providers.crashPreferencesProvider, which wraps the
 * shared instance in a LazyValue.
 */
package app.providers;

import app.anr.BgAnrPlugin;

import app.core3.ViewCollections;

import app.events.dispatch.SdkComponent;

import app.lifecycle.LifecycleComponent;

import app.state.lazy.SdkLifecycleManager;

import kotlin.jvm.internal.Lambda;

import crashes.CrashReportingComponent;

import diagnostics2.ExitInfoDiagnosticsCollector;

import kotlin.jvm.functions.Function0;

import startup.StartupComponent;

public final class PluginsFactory extends Lambda implements Function0 {

    public static final PluginsFactory instance = new PluginsFactory(0);

    @Override
    public final Object invoke() {
        // Six components in a fixed order: lifecycle, startup, SDK lifecycle manager, crash
        // reporting, background ANR and exit-info diagnostics.
        SdkComponent[] components = new SdkComponent[6];
        components[0] = new LifecycleComponent();
        components[1] = new StartupComponent();
        components[2] = new SdkLifecycleManager();
        components[3] = new CrashReportingComponent();
        BgAnrPlugin bgAnrPlugin = new BgAnrPlugin();
        // The background ANR plugin is switched on before it is added.
        bgAnrPlugin.enabled = true;
        components[4] = bgAnrPlugin;
        components[5] = new ExitInfoDiagnosticsCollector();
        return ViewCollections.listOf(components);
    }

    /**
     * Arity 0 matches Function0's no-argument invoke.
     */
    public PluginsFactory(int arity) {
        super(arity);
    }
}
