package app.settings2;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Whether chat replies are waiting to be shown (pending). After a change, update tells whoever
 * shows replies (the listeners added here) to look at the state again.
 */
public final class RepliesState {
    private static RepliesState instance;

    public volatile boolean pending;
    private final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();

    private RepliesState() {
    }

    public static synchronized RepliesState getInstance() {
        if (instance == null) {
            instance = new RepliesState();
        }
        return instance;
    }

    public void addListener(Runnable listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    /** Tells every listener that the state changed. */
    public void update() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
