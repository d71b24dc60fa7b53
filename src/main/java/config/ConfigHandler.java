package config;

import java.util.concurrent.CopyOnWriteArrayList;

import bugsconfig.ConfigurationsProvider;

/**
 * Tells the parts of bug reporting that depend on its configurations that they changed.
 */
public final class ConfigHandler {
    /** Notified with the provider on every change. */
    public interface Listener {
        void onConfigurationsChanged(ConfigurationsProvider provider);
    }

    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(Listener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void handle(ConfigurationsProvider provider) {
        for (Listener listener : listeners) {
            listener.onConfigurationsChanged(provider);
        }
    }
}
