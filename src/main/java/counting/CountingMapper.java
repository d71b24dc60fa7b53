package counting;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Passes items through unchanged while counting them. Kind 10 counts the lines of a stack trace
 * as they are read, into the shared counter.
 */
public final class CountingMapper implements Function1 {
    public final int kind;
    public final Ref.IntRef count;

    public CountingMapper(int kind, Ref.IntRef count) {
        this.kind = kind;
        this.count = count;
    }

    @Override
    public Object invoke(Object item) {
        count.element++;
        return item;
    }
}
