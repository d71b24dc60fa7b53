/*
 * Wraps a click action so that clicks arriving within intervalMillis of the last accepted click
 * are dropped.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

public final class DebouncedClickListener implements View.OnClickListener {
    public final long intervalMillis;
    public final kotlin.jvm.functions.Function0 action;
    public long lastClickTime;

    public DebouncedClickListener(long intervalMillis, kotlin.jvm.functions.Function0 action) {
        this.intervalMillis = intervalMillis;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // lastClickTime is recorded after the action runs: with 500 ms and an action taking 100
        // ms, clicks stay blocked until about 600 ms after the first one.
        if (SystemClock.elapsedRealtime() - lastClickTime < intervalMillis) {
            return;
        } else {
            this.action.invoke();
            lastClickTime = SystemClock.elapsedRealtime();
        }
    }
}
