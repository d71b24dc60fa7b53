package app.event;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Live data for one-off events (a message to show, a screen to open): each value set is delivered
 * once, to one observer, and not again when the screen is recreated and observes anew.
 */
public class SingleEvent<T> extends MutableLiveData<T> {

    /** True from the moment a value is set until an observer has taken it. */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    public SingleEvent() {
        super();
    }

    public SingleEvent(T value) {
        super(value);
    }

    @MainThread
    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, value -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @MainThread
    @Override
    public void setValue(T value) {
        pending.set(true);
        super.setValue(value);
    }
}
