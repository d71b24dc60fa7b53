package capture;

import android.content.Intent;

/**
 * What the screen recording needs from the user's consent: projectionIntent is the result data of
 * the screen-capture permission request (MediaProjectionManager.createScreenCaptureIntent), kept
 * here once the user granted it and handed to the recording service.
 */
public final class RecordingOptions {
    public static volatile Intent projectionIntent;

    private RecordingOptions() {
    }
}
