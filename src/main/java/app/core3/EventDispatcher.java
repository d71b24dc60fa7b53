package app.core3;

import app.instabug.core.BasePage;
import app.instabug.core.FragmentPage;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands fragment screen events to the registered listeners. Event codes are single bits: 1
 * attached, 2 view created, 4 started, 8 resumed, 16 paused, 32 stopped, 64 detached.
 */
public final class EventDispatcher {

    /**
     * Receives one fragment screen event, with the page it concerns and that page's parent.
     */
    public interface Listener {
        void onFragmentEvent(int event, FragmentPage page, BasePage parent);
    }

    public static final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    private EventDispatcher() {
    }

    public static void addListener(Listener listener) {
        listeners.addIfAbsent(listener);
    }

    public static void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Calls every listener in the order they were added, on the calling thread.
     */
    public static void dispatch(int event, FragmentPage page, BasePage parent) {
        for (Listener listener : listeners) {
            listener.onFragmentEvent(event, page, parent);
        }
    }
}
