package attachmentui;

import android.view.View;
import android.widget.ImageView;

/**
 * The views of a video attachment in a chat message: the container tapped to play it, the play
 * button and the progress shown while the video downloads.
 */
public class VideoViewHolder {
    public View container;
    public ImageView playButton;
    public View progressView;
}
