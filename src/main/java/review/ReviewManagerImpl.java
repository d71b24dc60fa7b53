package review;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import playcore.ReviewLogger;
import playcore.ReviewService;

/**
 * The in-app review client of the app's package: its requests go to the Play Store's review
 * service (through Play's review library), which is null when the Play Store is not installed.
 */
public final class ReviewManagerImpl {
    public static final ReviewLogger logger = new ReviewLogger("ReviewService");

    public final String packageName;
    public final ReviewService service;
    public final ReviewManager reviewManager;

    public ReviewManagerImpl(Context context) {
        this.packageName = context.getPackageName();
        this.reviewManager = ReviewManagerFactory.create(context);
        this.service = isPlayStoreInstalled(context) ? new ReviewService(logger) : null;
    }

    private static boolean isPlayStoreInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
