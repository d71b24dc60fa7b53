/*
 * Stores the latest experiments state and reacts to two kinds of state under the instance lock. A
 * ConfigHolder passes AppLocaleManager.INSTANCE on, and the idle state passes
 * LocaleManagerHelper.INSTANCE. Any other state is only stored.
 */
package app.jalsato;

import app.core3.StateHolder;
import app.locale.AppLocaleManager;
import app.locale.LocaleManagerHelper;
import app.reactive.NullChecks;
import session.model.ConfigHolder;
import session.model.IdleStateHolder;

public final class ExperimentsStateListener implements ExperimentsStateObserver {
    public static final ExperimentsStateListener INSTANCE = new ExperimentsStateListener();
    /**
     * Volatile so reads outside setState see the last stored state without taking the lock.
     */
    public static volatile StateHolder currentState;

    public final void setState(StateHolder state) {
        synchronized (this) {
            currentState = state;
            if (state instanceof ConfigHolder) {
                com.bumptech.glide.c_2.B(AppLocaleManager.INSTANCE);
            } else if (NullChecks.areEqual(state, IdleStateHolder.INSTANCE)) {
                com.bumptech.glide.c_2.B(LocaleManagerHelper.INSTANCE);
            }
        }
    }
}
