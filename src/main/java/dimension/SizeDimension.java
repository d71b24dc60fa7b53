package dimension;

/**
 * One side of a target size for an image request: either a pixel count ({@link viewsize.PixelSize})
 * or undefined ({@link viewsize.UndefinedDimension}), which lets the image keep its own size on that side.
 */
public interface SizeDimension {
}
