package app.ordering;

import java.util.Comparator;

import kotlin.Pair;

/**
 * Orders items for a migration step. Kind 12 orders (session directory, start time) pairs by
 * start time, oldest first; a missing start time sorts first.
 */
public final class SessionComparator implements Comparator<Object> {
    public final int kind;

    public SessionComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 12: {
                Long a = (Long) ((Pair) first).getSecond();
                Long b = (Long) ((Pair) second).getSecond();
                if (a == null) {
                    return b == null ? 0 : -1;
                }
                return b == null ? 1 : Long.compare(a, b);
            }
            default:
                throw new IllegalStateException("unknown SessionComparator kind " + kind);
        }
    }
}
