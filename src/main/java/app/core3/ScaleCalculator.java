/*
 * Computes the factor that scales a source size to a target size: FIT takes the smaller axis ratio
 * so the result fits inside the target, and FILL takes the larger so the result covers it.
 */
package app.core3;

import kotlin.NoWhenBranchMatchedException;
import imaging.Scale;

public abstract class ScaleCalculator {
    public static final double calculateScale(int srcWidth, int srcHeight, int targetWidth, int targetHeight, Scale scaleType) {
        // For a 200x100 source and a 100x100 target, scaleX is 0.5 and scaleY is 1.0, so FIT gives
        // 0.5 and FILL gives 1.0; a zero source dimension gives Infinity or NaN.
        double scaleX = (double)targetWidth / (double)srcWidth;
        double scaleY = (double)targetHeight / (double)srcHeight;
        double multiplier;
        switch(scaleType) {
            case FIT:
                multiplier = Math.min(scaleX, scaleY);
                break;
            case FILL:
                multiplier = Math.max(scaleX, scaleY);
                break;
            default:
                // Any other Scale value is rejected with NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
        }

        return multiplier;
    }
}
