/*
 * Checks the format of incoming frames and keeps arrival times only for those with format -1, the
 * value InputImage uses for bitmaps. A window of the last five times and the time of the last
 * warning persist between calls, so one instance must see a detector's frames in order.
 */
package mlkit;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.vision.common.InputImage;
import app.injection.UserAttributeUpdater;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public final class StreamingFormatChecker {
    public static final UserAttributeUpdater logger = new UserAttributeUpdater("StreamingFormatChecker", "");
    public final LinkedList<Long> recentFrameTimes = new LinkedList<>();
    /**
     * -1 means no warning has been given yet.
     */
    public long lastWarningTime = -1;

    // Warns, at most once every 5 seconds, when 5 bitmap frames arrive within 5 seconds.
    public final void recordFrame(InputImage imgFrame) {
        if (imgFrame.getFormat() == -1) {
            // elapsedRealtime is monotonic, so wall-clock changes can't shrink or stretch the
            // window.
            long currentTimeMs = SystemClock.elapsedRealtime();
            this.recentFrameTimes.add(Long.valueOf(currentTimeMs));
            if (this.recentFrameTimes.size() > 5) {
                this.recentFrameTimes.removeFirst();
            }
            if (this.recentFrameTimes.size() == 5) {
                Long timeAtIndexZero = this.recentFrameTimes.peekFirst();
                Preconditions.checkNotNull(timeAtIndexZero);
                // With frames at 0, 1000, 2000, 3000 and 4900 ms the span is 4900 and a warning is
                // considered; a fifth frame at 5000 gives exactly 5000 and none.
                if (currentTimeMs - timeAtIndexZero < 5000) {
                    long j = this.lastWarningTime;
                    if (j == -1 || currentTimeMs - j >= TimeUnit.SECONDS.toMillis(5)) {
                        this.lastWarningTime = currentTimeMs;
                        UserAttributeUpdater userAttributeUpdater = logger;
                        // Level 5 is Log.WARN.
                        if (Log.isLoggable(userAttributeUpdater.key, 5)) {
                            Log.w("StreamingFormatChecker", userAttributeUpdater.prependPrefix("ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit."));
                        }
                    }
                }
            }
        }
    }
}
