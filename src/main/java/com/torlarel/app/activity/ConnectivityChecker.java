package com.torlarel.app.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.injection.BaseApplication;

/**
 * Answers whether the device has a network connection right now, from the system's active
 * network. One instance serves the whole app, bound to the application context.
 */
public final class ConnectivityChecker {

    private static ConnectivityChecker instance;

    private final Context context;

    private ConnectivityChecker(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized ConnectivityChecker getInstance() {
        if (instance == null) {
            instance = new ConnectivityChecker(BaseApplication.defaultUserAttribute);
        }
        return instance;
    }

    /** True when there is an active network that is connected. */
    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
