package limits;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Accepts items while the shared counter has not passed the limit. Kind 1 limits the lines of a
 * stack trace; the counter keeps counting past the limit, so the excess is known afterwards.
 */
public final class LimitPredicate implements Function1 {
    public final int limit;
    public final int kind;
    public final Ref.IntRef count;

    public LimitPredicate(int limit, int kind, Ref.IntRef count) {
        this.limit = limit;
        this.kind = kind;
        this.count = count;
    }

    @Override
    public Object invoke(Object item) {
        return Boolean.valueOf(count.element <= limit);
    }
}
