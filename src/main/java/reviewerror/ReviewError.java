package reviewerror;

import com.google.android.play.core.review.ReviewException;

/**
 * An in-app review request failed with a Play review error code (-1: the Play Store is missing or
 * not the official one).
 */
public final class ReviewError extends ReviewException {
    public final int kind;

    public ReviewError(int errorCode, int kind) {
        super(errorCode);
        this.kind = kind;
    }
}
