package filters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import runtime.ProgressCallback;

/**
 * A one-argument callback; kind picks the target and what is done with each value. Kind 15
 * (PageFinder's walk over the visible screens) keeps the value last handed in, in the target
 * ProgressCallback, so after a breadth-first walk it holds the deepest visible page.
 */
public final class StackTraceFilter implements Function1<Object, Unit>, listeners.ContentClickListener {
    public final int kind;
    public final Object target;

    public StackTraceFilter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 15:
                ((ProgressCallback) target).value = value;
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("StackTraceFilter kind " + kind + " has no body yet");
        }
    }

    /** As a stack trace's header writer: the builder is handed to invoke. */
    @Override
    public void appendTo(StringBuilder builder) {
        invoke(builder);
    }
}
