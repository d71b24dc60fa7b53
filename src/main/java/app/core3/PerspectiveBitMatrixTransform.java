/*
 * Samples a dimensionX by dimensionY bit matrix out of a source matrix through a perspective
 * mapping. For each output row it maps every cell centre and pulls points lying at most one pixel
 * outside the source onto its edge. It then copies the source bit at each mapped point. A point
 * further out, or a failed read, raises NotFoundException.
 */
package app.core3;

import detection.NotFoundException;
import geometry.PerspectiveParams;
import matrix.BitMatrix;

public abstract class PerspectiveBitMatrixTransform {
    public static BitMatrix transformBitMatrix(BitMatrix bitMatrix, int dimensionX, int dimensionY, PerspectiveParams transform) throws NotFoundException {
        // Non-positive dimensions leave no grid to sample, so they fail at once.
        if (dimensionX <= 0 || dimensionY <= 0) {
            throw NotFoundException.instance;
        }
        BitMatrix result = new BitMatrix(dimensionX, dimensionY);
        // Holds x,y pairs for one row; pair k starts at index 2k.
        float[] points = new float[(dimensionX * 2)];
        for (int row = 0; row < dimensionY; row++) {
            float rowCenter = ((float) row) + 0.5f;
            for (int x = 0; x < points.length; x += 2) {
                // Cell centres sit at k + 0.5, so pair 3 gets x = 3.5 and y = row + 0.5.
                points[x] = ((float) (x / 2)) + 0.5f;
                points[x + 1] = rowCenter;
            }
            int length = points.length - 1;
            // Maps every (x, y) pair through the perspective transform in place.
            for (int offset = 0; offset < length; offset += 2) {
                float px = points[offset];
                float py = points[offset + 1];
                // Projective mapping: both coordinates are divided by this shared denominator.
                float denominator = transform.a13 * px + transform.a23 * py + transform.a33;
                points[offset] = (transform.a11 * px + transform.a21 * py + transform.a31) / denominator;
                points[offset + 1] = (transform.a12 * px + transform.a22 * py + transform.a32) / denominator;
            }
            boolean nudged = true;
            // The forward pass runs while the previous point needed a nudge, so it stops at the
            // first point already inside. Truncated -1 or width/height values are moved onto the
            // edge: x = -0.7 casts to 0 and is kept, while x = -1.2 casts to -1 and becomes 0.
            for (int offset = 0; offset < length && nudged; offset += 2) {
                int px = (int) points[offset];
                int py = (int) points[offset + 1];
                // Anything beyond one pixel outside throws; x = -2.5 truncates to -2 and fails.
                if (px < -1 || px > bitMatrix.width || py < -1 || py > bitMatrix.height) {
                    throw NotFoundException.instance;
                }
                if (px == -1) {
                    points[offset] = 0.0f;
                    nudged = true;
                } else if (px == bitMatrix.width) {
                    points[offset] = (float) (bitMatrix.width - 1);
                    nudged = true;
                } else {
                    nudged = false;
                }
                if (py == -1) {
                    points[offset + 1] = 0.0f;
                    nudged = true;
                } else if (py == bitMatrix.height) {
                    points[offset + 1] = (float) (bitMatrix.height - 1);
                    nudged = true;
                }
            }
            boolean nudgedBackward = true;
            // The same check runs backward from the row's end, so edge points on both sides are
            // clamped while the inside points stop each scan early.
            for (int offset = points.length - 2; offset >= 0 && nudgedBackward; offset -= 2) {
                int px = (int) points[offset];
                int py = (int) points[offset + 1];
                if (px < -1 || px > bitMatrix.width || py < -1 || py > bitMatrix.height) {
                    throw NotFoundException.instance;
                }
                if (px == -1) {
                    points[offset] = 0.0f;
                    nudgedBackward = true;
                } else if (px == bitMatrix.width) {
                    points[offset] = (float) (bitMatrix.width - 1);
                    nudgedBackward = true;
                } else {
                    nudgedBackward = false;
                }
                if (py == -1) {
                    points[offset + 1] = 0.0f;
                } else {
                    if (py != bitMatrix.height) {
                        continue;
                    }
                    points[offset + 1] = (float) (bitMatrix.height - 1);
                }
                nudgedBackward = true;
            }
            for (int offset = 0; offset < points.length; offset += 2) {
                try {
                    // Points that both early-stopping passes skipped get no range check, so an
                    // ArrayIndexOutOfBoundsException from the read is reported as
                    // NotFoundException.
                    if (bitMatrix.get((int) points[offset], (int) points[offset + 1])) {
                        // offset / 2 recovers the column of the pair.
                        result.set(offset / 2, row);
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    throw NotFoundException.instance;
                }
            }
        }
        return result;
    }
}
