/*
 * Callback pair through which PowerStateReceiver reports battery level and power-save changes.
 */
package power;

public interface PowerStateListener {
    public abstract void onBatteryLevelChanged(int newLevel);
    public abstract void onPowerSaveModeChanged(boolean isPowerSaveMode);
}
