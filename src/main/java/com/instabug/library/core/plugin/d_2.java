package com.instabug.library.core.plugin;

import android.content.Context;

import java.util.ArrayList;

import logging.Logger2;

/**
 * The SDK's plugin registry. b holds the loaded plugins; it stays null until the SDK's build
 * loads them, and each call made before that is logged and does nothing.
 */
public final class d_2 {
    /** The lock that loading, walking and changing the plugin list hold. */
    public static final Object a = new Object();
    public static ArrayList<Plugin> b;

    private d_2() {
    }

    /** The loaded plugin of that class, or null when it is not loaded. */
    public static Plugin a(Class<?> pluginClass) {
        if (!c("getXPlugin()")) {
            return null;
        }
        synchronized (a) {
            for (Plugin plugin : b) {
                if (pluginClass.isInstance(plugin)) {
                    return plugin;
                }
            }
        }
        return null;
    }

    /** Whether the plugins are loaded; when not, the call named by method is logged. */
    public static boolean c(String method) {
        if (b != null) {
            return true;
        }
        Logger2.logError("IBG-Core", "PluginsManager." + method + " was called before PluginsManager.init() was called");
        return false;
    }

    /** Starts every loaded plugin with the application context (on resume). */
    public static void d(Context context) {
        if (!c("startPlugins()")) {
            return;
        }
        synchronized (a) {
            for (Plugin plugin : b) {
                plugin.start(context);
            }
        }
    }

    /** A copy of the loaded plugins, empty while none are loaded. */
    public static ArrayList<Plugin> e() {
        if (!c("getPlugins()")) {
            return new ArrayList<>();
        }
        synchronized (a) {
            return new ArrayList<>(b);
        }
    }

    /** Stops every loaded plugin (on pause and when the SDK is disabled). */
    public static void i() {
        if (!c("stopPlugins()")) {
            return;
        }
        synchronized (a) {
            for (Plugin plugin : b) {
                plugin.stop();
            }
        }
    }
}
