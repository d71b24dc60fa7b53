package recording;

import android.content.Context;
import android.content.Intent;

import com.instabug.library.internal.video.ScreenRecordingService;

import app.screenrecord.ActionsListener;
import common.ContextHolder;
import controls.RecordingState;
import reactive.EventSubject;

/**
 * The screen recording that the floating record button drives. source carries the recording's
 * state changes (controls.RecordingState) to the button's views; recordingRequested is set while a
 * start has been asked of the recording service and not yet handed over.
 */
public final class ScreenRecordingManager implements ActionsListener {
    private static ScreenRecordingManager instance;

    public final EventSubject source = new EventSubject();
    public volatile boolean recordingRequested;
    /** Whether the recording takes the microphone's sound (the mute button switches it). */
    public volatile boolean audioEnabled = true;

    private ScreenRecordingManager() {
    }

    public static synchronized ScreenRecordingManager getInstance() {
        if (instance == null) {
            instance = new ScreenRecordingManager();
        }
        return instance;
    }

    /** Tells the button's views that the recording is now in the given state. */
    public void post(RecordingState state) {
        source.post(state);
    }

    @Override
    public void stop() {
        recordingRequested = false;
        Context context = ContextHolder.getContext();
        if (context != null) {
            context.stopService(new Intent(context, ScreenRecordingService.class));
        }
        post(RecordingState.STOPPED);
    }
}
