package functions;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function (Kotlin's Function1): invoke(Object) returns the result.
 */
public interface ContentClickListener extends Function1 {
}
