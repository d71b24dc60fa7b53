package placement;

/** The screen edge the SDK's floating button sticks to. */
public enum Side {
    LEFT,
    RIGHT
}
