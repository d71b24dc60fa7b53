package pq;

import android.graphics.Bitmap;

/**
 * Takes the frame extracted from a video file (diagnostics.DispatchTask kinds 9 and 10): onFrame is
 * called on the main thread with the frame, or with null when the file is missing or the frame
 * could not be extracted.
 */
public interface VideoFrameCallback {
    void onFrame(Bitmap frame);
}
