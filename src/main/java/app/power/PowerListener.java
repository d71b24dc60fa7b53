package app.power;

/**
 * Hears of power-save mode changes while the power monitor is on; callback is told of each change
 * and is cleared when monitoring stops.
 */
public final class PowerListener {
    /** Told whether power-save mode is now on. */
    public interface Callback {
        void onPowerSaveModeChanged(boolean powerSaveMode);
    }

    public volatile Callback callback;

    public PowerListener(Callback callback) {
        this.callback = callback;
    }

    public void onChanged(boolean powerSaveMode) {
        Callback current = callback;
        if (current != null) {
            current.onPowerSaveModeChanged(powerSaveMode);
        }
    }
}
