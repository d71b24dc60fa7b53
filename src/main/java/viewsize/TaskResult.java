/*
 * Holds two SizeDimension sides and compares, hashes and prints them as a pair, so two results
 * match only when both sides match by their own equals.
 */
package viewsize;

import dimension.SizeDimension;

/** A target size worked out from a view: its width and its height side. */
public final class TaskResult {
    public final SizeDimension width;
    public final SizeDimension height;

    public TaskResult(SizeDimension width, SizeDimension height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TaskResult)) return false;
        TaskResult size = (TaskResult) other;
        // Both sides are dereferenced, so width and height must be non-null here.
        return width.equals(size.width) && height.equals(size.height);
    }

    @Override
    public int hashCode() {
        // Sides of PixelSize 100 and 50 hash to 100 * 31 + 50 = 3150.
        return width.hashCode() * 31 + height.hashCode();
    }

    @Override
    public String toString() {
        return "Size(width=" + width + ", height=" + height + ")";
    }
}
