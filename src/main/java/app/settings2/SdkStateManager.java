package app.settings2;

import android.app.Application;
import android.content.Context;

/**
 * Moves the SDK through its life-cycle states (SdkStateHolder). A change can be staged: after
 * prepare, setState only records the new state and commit makes it the SDK's state, so that what
 * the build sets up in between sees the old state; without prepare, setState takes effect at once.
 */
public final class SdkStateManager {
    public final Application application;
    private SdkState staged;
    private boolean preparing;

    private SdkStateManager(Application application) {
        this.application = application;
    }

    public static SdkStateManager create(Application application) {
        return new SdkStateManager(application);
    }

    /** The application's context, or null when the SDK was built without an application. */
    public Context getContext() {
        return application == null ? null : application.getApplicationContext();
    }

    /** Starts staging a state change. */
    public synchronized void prepare() {
        preparing = true;
        staged = null;
    }

    public synchronized void setState(SdkState state) {
        if (preparing) {
            staged = state;
        } else {
            SdkStateHolder.getInstance().setState(state);
        }
    }

    /** Makes the staged state (if any) the SDK's state and ends staging. */
    public synchronized void commit() {
        preparing = false;
        if (staged != null) {
            SdkStateHolder.getInstance().setState(staged);
            staged = null;
        }
    }

    public SdkState getState() {
        return SdkStateHolder.getInstance().getState();
    }
}
