package viewsize;

import dimension.SizeDimension;

/** A side of a target size given in pixels; px is always positive. */
public final class PixelSize implements SizeDimension {
    public final int px;

    public PixelSize(int px) {
        if (px <= 0) {
            throw new IllegalArgumentException("px must be > 0.");
        }
        this.px = px;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof PixelSize && ((PixelSize) other).px == px);
    }

    @Override
    public int hashCode() {
        return px;
    }

    @Override
    public String toString() {
        return String.valueOf(px);
    }
}
