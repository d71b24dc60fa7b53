/*
 * Wraps an InitComponent as a Callable for a task executor. call runs component.initialize() and
 * returns its result, and every kind value, whether 0, 1 or any other, makes that same call.
 */
package app.coroutines.launch;

import java.util.concurrent.Callable;

import mlkit.InitComponent;

public final class InitCallable implements Callable {
    public final int kind;
    public final InitComponent component;

    public InitCallable(InitComponent initComponent, int i) {
        this.kind = i;
        this.component = initComponent;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return this.component.initialize();
            case 1:
                return this.component.initialize();
            default:
                return this.component.initialize();
        }
    }
}
