package app.lang;

import kotlin.Unit;

/**
 * The result of work that returns nothing: INSTANCE is Kotlin's Unit, so such a result reads as a
 * success where the SDK checks for a Result failure.
 */
public final class VoidResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private VoidResult() {
    }
}
