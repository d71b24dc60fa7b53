package screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import listeners.ScreenOffListener;

/**
 * The screen-off monitor: a receiver for ACTION_SCREEN_OFF, registered on context, that tells its
 * listener each time the screen turns off.
 */
public final class ScreenOffReceiver extends BroadcastReceiver implements ScreenOffMonitor {
    public final Context context;
    public volatile ScreenOffListener listener;

    public ScreenOffReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ScreenOffListener current = listener;
        if (current != null && Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            current.onScreenOff();
        }
    }
}
