package listeners;

import android.app.Activity;
import android.view.View;

import app.screenrecord.ActionsListener;
import app.screenrecord.RecordingFab;
import app.screenrecord.RecordingFabController;
import controls.RecordingState;

/**
 * Click on the recording timer of RecordingFabController: ends the running recording, puts the
 * button back to its idle look and folds the controls away.
 */
public final class TimerClickListener implements View.OnClickListener {
    public final RecordingFabController controller;
    public final int kind;
    public final Activity activity;

    public TimerClickListener(RecordingFabController controller, int kind, Activity activity) {
        this.controller = controller;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!controller.isRecording) {
            return;
        }
        controller.isRecording = false;
        RecordingFab fab = controller.fab;
        if (fab != null) {
            fab.setRecordingState(RecordingState.STOPPED);
        }
        controller.hideControls();
        ActionsListener listener = controller.actionsListener;
        if (listener != null) {
            listener.stop();
        }
    }
}
