package com.instabug.library.core.plugin;

import android.content.Context;

import java.util.ArrayList;

import logging.Logger2;

/**
 * The SDK's plugin registry. plugins holds the loaded plugins; it stays null until the SDK's build
 * loads them, and each call made before that is logged and does nothing.
 */
public final class PluginsManager {
    /** The lock that loading, walking and changing the plugin list hold. */
    public static final Object lock = new Object();
    public static ArrayList<Plugin> plugins;

    private PluginsManager() {
    }

    /** The loaded plugin of that class, or null when it is not loaded. */
    public static Plugin getPlugin(Class<?> pluginClass) {
        if (!checkLoaded("getXPlugin()")) {
            return null;
        }
        synchronized (lock) {
            for (Plugin plugin : plugins) {
                if (pluginClass.isInstance(plugin)) {
                    return plugin;
                }
            }
        }
        return null;
    }

    /** Whether the plugins are loaded; when not, the call named by method is logged. */
    public static boolean checkLoaded(String method) {
        if (plugins != null) {
            return true;
        }
        Logger2.logError("IBG-Core", "PluginsManager." + method + " was called before PluginsManager.init() was called");
        return false;
    }

    /** Starts every loaded plugin with the application context (on resume). */
    public static void startPlugins(Context context) {
        if (!checkLoaded("startPlugins()")) {
            return;
        }
        synchronized (lock) {
            for (Plugin plugin : plugins) {
                plugin.start(context);
            }
        }
    }

    /** A copy of the loaded plugins, empty while none are loaded. */
    public static ArrayList<Plugin> getPlugins() {
        if (!checkLoaded("getPlugins()")) {
            return new ArrayList<>();
        }
        synchronized (lock) {
            return new ArrayList<>(plugins);
        }
    }

    /** Stops every loaded plugin (on pause and when the SDK is disabled). */
    public static void stopPlugins() {
        if (!checkLoaded("stopPlugins()")) {
            return;
        }
        synchronized (lock) {
            for (Plugin plugin : plugins) {
                plugin.stop();
            }
        }
    }
}
