/*
 * A lifecycle contract for SDK parts, covering context attach and detach, core-event delivery, and
 * cancel, restart and stop controls.
 */
package app.events.dispatch;

import app.events.SdkCoreEvent;

import android.content.Context;

public interface SdkComponent {
    void cancel();

    void onContextAttached(Context context);

    void onContextDetached(Context context);

    void onCoreEvent(SdkCoreEvent progressViewHolder);

    void restart();

    void stop();
}
