/*
 * Kotlin Function1 predicate over StackTraceElement, returning a Boolean and shared through the
 * single INSTANCE.
 */
package monitoring;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;



import kotlin.text.StringsKt;

// Keeps only stack frames whose class name does not contain "IBGDiagnostics"
public final class DiagnosticsFrameFilter extends Lambda implements Function1 {
    public static final DiagnosticsFrameFilter INSTANCE = new DiagnosticsFrameFilter(1);

    @Override
    public final Object invoke(Object obj) {
        StackTraceElement it = (StackTraceElement) obj;
        // A null frame fails this check and throws instead of returning false.
        Intrinsics.checkNotNullParameter(it, "it");
        String className = it.getClassName();
        Intrinsics.checkNotNullExpressionValue(className, "it.className");
        // The check is case-sensitive, so "com.x.IBGDiagnosticsImpl" gives false and that frame is
        // dropped.
        return Boolean.valueOf(!StringsKt.contains(className, "IBGDiagnostics", false));
    }

    public DiagnosticsFrameFilter(int i) {
        super(i);
    }
}
