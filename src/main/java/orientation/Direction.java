/*
 * Four direction constants, each carrying a fixed integer code from 1 to 4 that getValue returns.
 */
package orientation;

public enum Direction {
    LEFT_TO_RIGHT(1),
    RIGHT_TO_LEFT(2),
    TOP_TO_BOTTOM(3),
    BOTTOM_TO_END(4);

    private final int value;

    Direction(int direction) {
        this.value = direction;
    }

    public final int getValue() {
        return value;
    }
}
