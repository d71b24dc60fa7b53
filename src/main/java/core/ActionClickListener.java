package core;

import android.view.View;

import app.screenrecord.RecordingFabController;
import controls.MuteButton;
import recording.ScreenRecordingManager;

/**
 * Click handlers of the screen-recording controls, chosen by kind. Kind 8: the mute button
 * switches the microphone of the recording on or off.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        RecordingFabController controller = (RecordingFabController) target;
        controller.micEnabled = !controller.micEnabled;
        MuteButton muteButton = controller.muteButton;
        if (muteButton != null) {
            if (controller.micEnabled) {
                muteButton.enable();
            } else {
                muteButton.disable();
            }
        }
        ScreenRecordingManager.getInstance().audioEnabled = controller.micEnabled;
    }
}
