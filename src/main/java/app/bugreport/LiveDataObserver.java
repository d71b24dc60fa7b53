package app.bugreport;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Hands every LiveData value to a Kotlin function. kind tells the call sites apart (1 discount
 * feed, 2 game, 5 store map, 6 map filters); all kinds deliver the value the same way.
 */
public final class LiveDataObserver implements Observer, FunctionAdapter {
    public final int kind;
    public final Function1 function;

    public LiveDataObserver(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    /**
     * Two observers are equal when they wrap the same function, so removeObserver finds an
     * observer built again around it.
     */
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            return false;
        }
        return this.function.equals(((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
