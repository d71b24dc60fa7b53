/*
 * Two horizontal directions, each carrying a fixed integer code, 1 or 2, that getValue returns.
 */
package orientation;

public enum HorizontalDirection {
    TO_RIGHT(1),
    TO_LEFT(2);

    private final int value;

    HorizontalDirection(int direction) {
        this.value = direction;
    }

    public final int getValue() {
        return value;
    }
}
