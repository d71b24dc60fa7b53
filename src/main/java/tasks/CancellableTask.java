package tasks;

import java.util.Map;

import com.torlarel.app.customView.swipereveal.SwipeRevealLayout;

import swipereveal.SynchronizedState;

/**
 * Listener that a swipe row's SwipeRevealLayout tells of each user-driven state change
 * (type 10, set by app.discounts.feed.DiscountViewHolder). It records the new state under the
 * row's item id in the shared SynchronizedState; when that state allows one open row only
 * (released), every other row is recorded closed and slid shut.
 */
public final class CancellableTask {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int type;

    public CancellableTask(Object first, Object second, Object third, int type) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.type = type;
    }

    /** Called by swipereveal.SwipeDragCallback with the layout's new state. */
    public void onStateChanged(int state) {
        final SynchronizedState swipeState = (SynchronizedState) this.first;
        final String id = (String) this.second;
        final SwipeRevealLayout layout = (SwipeRevealLayout) this.third;
        swipeState.stateById.put(id, state);
        if (swipeState.released) {
            closeOthers(swipeState, id, layout);
        }
    }

    private static void closeOthers(SynchronizedState swipeState, String id, SwipeRevealLayout layout) {
        synchronized (swipeState.lock) {
            // Only when more than one row counts as open (any state but closed or closing).
            int openCount = 0;
            synchronized (swipeState.stateById) {
                for (Object value : swipeState.stateById.values()) {
                    int state = (Integer) value;
                    if (state == SwipeRevealLayout.STATE_OPEN || state == SwipeRevealLayout.STATE_OPENING) {
                        openCount++;
                    }
                }
                if (openCount <= 1) {
                    return;
                }
                for (Object o : swipeState.stateById.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    if (!entry.getKey().equals(id)) {
                        entry.setValue(SwipeRevealLayout.STATE_CLOSE);
                    }
                }
            }
            synchronized (swipeState.layoutById) {
                for (Object other : swipeState.layoutById.values()) {
                    if (other != layout) {
                        ((SwipeRevealLayout) other).close(true);
                    }
                }
            }
        }
    }
}
