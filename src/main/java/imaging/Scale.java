package imaging;

/**
 * How an image is scaled into a target size: FIT keeps all of it inside, FILL covers the target.
 */
public enum Scale {
    FILL,
    FIT
}
