package app.jalsato;

import app.exec.ThreadPools;
import session.model.LifecycleEvent;

/**
 * Dispatches the SDK's session life-cycle events (Start, Stop, End) to the core's event bus, where
 * the session state follows them. Events go out one after another on the "v3-session" executor,
 * or on the caller's thread when sync is asked for. lastEvent is the last one dispatched.
 */
public final class JalsaTo {
    public static final JalsaTo INSTANCE = new JalsaTo();
    public static volatile LifecycleEvent lastEvent;

    private JalsaTo() {
    }

    public static void post(LifecycleEvent event, boolean sync) {
        if (event == null) {
            return;
        }
        Runnable dispatch = () -> {
            lastEvent = event;
            com.bumptech.glide.c_2.B(event);
        };
        if (sync) {
            dispatch.run();
        } else {
            ThreadPools.getSingleThreadExecutor("v3-session").execute(dispatch);
        }
    }
}
