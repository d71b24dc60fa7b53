package app.task;

import android.util.Size;

import java.util.Comparator;

import selection.RouteStopItem;

/**
 * The comparators used by the camera and selection code, chosen by kind: 0 orders sizes by area
 * (smallest first, compared in long so large sizes cannot overflow); 6 orders weighted candidates
 * by priority, then by key so equal priorities keep a stable order.
 */
public final class TaggedComparator implements Comparator {
    public final int kind;

    public TaggedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 0: {
                Size a = (Size) first;
                Size b = (Size) second;
                return Long.signum((long) a.getWidth() * a.getHeight() - (long) b.getWidth() * b.getHeight());
            }
            case 6: {
                RouteStopItem a = (RouteStopItem) first;
                RouteStopItem b = (RouteStopItem) second;
                int byPriority = Integer.compare(a.priority, b.priority);
                if (byPriority != 0) {
                    return byPriority;
                }
                return String.valueOf(a.key).compareTo(String.valueOf(b.key));
            }
            default:
                throw new IllegalStateException("Unknown comparator kind " + kind);
        }
    }
}
