package results;

import kotlin.Unit;

/**
 * The value of a successful result that carries nothing: Kotlin's Unit.
 */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
