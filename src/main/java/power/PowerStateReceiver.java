/*
 * Shares one Android broadcast subscription among many PowerStateListener objects: mode 0 follows
 * battery level changes, and any other value follows power-save mode changes. The receiver
 * registers itself with the context when the first listener arrives and unregisters when the last
 * one leaves, using the list size as its only record of that state. onReceive fans each broadcast
 * out to every listener in the list. Every method synchronizes on the instance, so registration,
 * removal and delivery never interleave.
 */
package power;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.PowerManager;

import app.instabug.core2.ServiceLocator;
import app.core3.ErrorLogger;

import logging.Logger;

import java.util.ArrayList;

public final class PowerStateReceiver extends BroadcastReceiver {

    public final Context context;
    // 0: battery level changes, otherwise power save mode changes
    public final int mode;
    /**
     * Holds every registered listener, duplicates included. A non-empty list means the receiver is
     * registered with the context.
     */
    public final ArrayList<PowerStateListener> listeners;
    public final Logger logger;

    /**
     * Nothing is registered here; the subscription starts only when the first listener is added.
     */
    public PowerStateReceiver(Context context,int mode){
        this.mode=mode;
        this.context=context;
        logger= ServiceLocator.getAnalyticsConfig();
        listeners=new ArrayList<PowerStateListener>();
    }
    /**
     * Both public entry points route by mode, so one receiver only ever handles one kind of
     * broadcast.
     */
    public final synchronized void registerListener(final PowerStateListener listener){
        switch(mode){
            case 0:
                registerBatteryListener(listener);
                break;
            default:
                registerPowerSaveListener(listener);
                break;
        }
    }
    public final synchronized void unregisterListener(final PowerStateListener listener){
        switch(mode){
            case 0:
                unregisterBatteryListener(listener);
                break;
            default:
                unregisterPowerSaveListener(listener);
                break;
        }
    }

    private synchronized void registerBatteryListener(PowerStateListener listener) {
        try {
            // A non-empty list means the receiver is already registered, so only the listener is
            // added. Adding the same listener twice makes it receive each broadcast twice.
            if (listeners.size() > 0) {
                logger.log("BatteryLevelChangeBroadcast is already registered. Skipping re-registering");
            } else {
                // If this throws, the add below is skipped and the error is only logged, so the
                // caller sees no exception.
                context.registerReceiver(this, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                logger.log("batteryLevelReceiver registered on " + listener.getClass().getSimpleName());
            }
            listeners.add(listener);
        } catch (Exception e) {
            logger.log("Error: " + e.getMessage() + "While registering battery level receiver");
        }
    }

    private synchronized void registerPowerSaveListener(PowerStateListener listener) {
        try {
            if (listeners.size() > 0) {
                logger.log("PowerSaveModeBroadcast is already registered. Skipping re-registering");
            } else {
                context.registerReceiver(this, new IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));
                logger.log("PowerSaveModeReceiver registered on " + listener.getClass().getSimpleName());
            }
            listeners.add(listener);
        } catch (Exception e) {
            logger.log("Error: " + e.getMessage() + "While registering power saver mode receiver");
        }
    }

    private synchronized void unregisterBatteryListener(PowerStateListener listener) {
        // A null listener returns at once without logging.
        if (listener == null) return;
        try {
            // The receiver is unregistered only when the list holds exactly this listener and
            // nothing else. Otherwise only remove runs, which drops one occurrence and does
            // nothing if the listener is absent. If unregisterReceiver throws, remove is skipped
            // and the listener stays.
            if (listeners.size() == 1 && listeners.contains(listener)) {
                context.unregisterReceiver(this);
                logger.log("batteryLevelReceiver unregistered from " + listener.getClass().getSimpleName());
            } else if (listeners.size() == 0) {
                logger.log("BatteryLevelChangeBroadcast is not registered. Skipping unregistering");
            }
            listeners.remove(listener);
        } catch (Exception e) {
            ErrorLogger.logError(0, "unregister BatteryLevelChangeBroadcast got error", e);
        }
    }

    private synchronized void unregisterPowerSaveListener(PowerStateListener listener) {
        try {
            // clear empties the list after unregistering, and removal happens only while other
            // entries remain. With two copies of one listener, the first call removes one copy and
            // the second call unregisters.
            if (listeners.size() == 1 && listeners.contains(listener)) {
                context.unregisterReceiver(this);
                listeners.clear();
                logger.log("PowerSaveModeReceiver unregistered from " + listener.getClass().getSimpleName());
            } else if (listeners.size() != 0) {
                listeners.remove(listener);
            } else {
                logger.log("PowerSaveModeBroadcast is not registered. Skipping unregistering");
            }
        } catch (Exception e) {
            ErrorLogger.logError(0, "unregister PowerSaveModeBroadcast got error", e);
        }
    }
    @Override
    public synchronized void onReceive(Context context, Intent intent) {
        switch(mode){
            case 0:
                dispatchBatteryLevel(intent);
                break;
            default:
                dispatchPowerSaveMode(context);
                break;
        }
    }
    /**
     * Callbacks run while holding this receiver's lock. The raw EXTRA_LEVEL is passed on without
     * scaling, and 0 when the extra is absent.
     */
    private synchronized void dispatchBatteryLevel(Intent batteryLevelIntent) {
        if (batteryLevelIntent != null) {
            int level = batteryLevelIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            for (PowerStateListener listener : listeners) {
                listener.onBatteryLevelChanged(level);
            }
        }
    }

    private synchronized void dispatchPowerSaveMode(Context context) {
        // The intent is ignored and the mode is read from PowerManager through the application
        // context, queried again for each listener. A null service means no listener is called.
        PowerManager pw = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        if (pw != null) {
            for (PowerStateListener listener : listeners) {
                listener.onPowerSaveModeChanged(pw.isPowerSaveMode());
            }
        }
    }
}
