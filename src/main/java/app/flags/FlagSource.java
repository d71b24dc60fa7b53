package app.flags;

import android.content.Context;

import app.jalsato.JalsaTo;
import lazy.LazyValue;
import listeners.ScreenOffListener;
import locator.ServiceLocator;
import screen.ScreenOffReceiver;
import session.model.StopEvent;

/**
 * The screen-off wiring of the SDK's sessions (kind 27), each part made on first use: first is the
 * screen-off monitor (a ScreenOffReceiver on the app's context; null while there is no context)
 * and second the listener it tells, which stops the current session when the screen turns off,
 * as going to the background does.
 */
public final class FlagSource {
    public final int kind;
    public final LazyValue first;
    public final LazyValue second;

    public FlagSource(int kind) {
        this.kind = kind;
        this.first = new LazyValue(() -> {
            Context context = ServiceLocator.getContext();
            return context == null ? null : new ScreenOffReceiver(context);
        });
        this.second = new LazyValue(() -> (ScreenOffListener) () -> JalsaTo.post(new StopEvent(), false));
    }
}
