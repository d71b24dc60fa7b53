package review;

import android.app.PendingIntent;
import android.os.Parcel;

import com.google.android.play.core.review.ReviewInfo;

/**
 * A review flow ready to launch: the intent of the Play Store's review dialog, or completed when
 * there is nothing to show (the flow then ends at once).
 */
public final class LaunchFlowRequest implements ReviewFlowArgs {
    public final PendingIntent confirmationIntent;
    public final boolean completed;

    public LaunchFlowRequest(PendingIntent confirmationIntent, boolean completed) {
        this.confirmationIntent = confirmationIntent;
        this.completed = completed;
    }

    /**
     * The flow that Play's review library handed out. ReviewInfo keeps its dialog intent and its
     * no-op flag to itself; its parcel holds them in that order, so they are read back from it.
     */
    public static LaunchFlowRequest of(ReviewInfo info) {
        Parcel parcel = Parcel.obtain();
        try {
            info.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            PendingIntent intent = parcel.readParcelable(PendingIntent.class.getClassLoader());
            boolean noOp = parcel.readInt() != 0;
            return new LaunchFlowRequest(intent, noOp);
        } finally {
            parcel.recycle();
        }
    }
}
