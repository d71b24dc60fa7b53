/*
 * Shows and remembers whether the recording's microphone is on: enable and disable each set
 * micEnabled, the icon and the spoken description together, keeping them in step.
 */
package controls;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageButton;

import com.instabug.library.R;

/**
 * The microphone switch beside the screen-recording button: enable shows the microphone as on
 * (sound is recorded), disable as muted.
 */
public final class MuteButton extends ImageButton {
    public boolean micEnabled = true;

    public MuteButton(Context context) {
        super(context);
        setId(R.id.instabug_video_mute_button);
        setBackgroundColor(android.graphics.Color.TRANSPARENT);
        // Turns 8dp into whole pixels for this display, so at density 2.0 each side gets 16px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        // Starts in the on state, matching micEnabled's initial true.
        enable();
    }

    public final void enable() {
        micEnabled = true;
        setImageResource(android.R.drawable.ic_lock_silent_mode_off);
        setContentDescription("Mute microphone");
    }

    public final void disable() {
        micEnabled = false;
        setImageResource(android.R.drawable.ic_lock_silent_mode);
        setContentDescription("Unmute microphone");
    }
}
