package video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.good2go.app.R;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.torlarel.app.fragment.DispatchingClickListener;
import com.torlarel.app.fragment.MultiActionClickListener;

/**
 * Shows a feed video full screen. The player keeps playing: it moves from the feed row's view to
 * this screen's view while the screen is shown and back when it closes. muted is the state of the
 * feed row's mute box (checked = muted); the preview's own mute box starts from it and the row's
 * volume is restored from it on close. The close button goes back.
 */
public final class VideoPreviewFragment extends Fragment {
    public final StyledPlayerView sourceView;
    public final Player player;
    public final boolean muted;
    public StyledPlayerView playerView;

    public VideoPreviewFragment(StyledPlayerView sourceView, Player player, boolean muted) {
        this.sourceView = sourceView;
        this.player = player;
        this.muted = muted;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_preview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.playerView = view.findViewById(R.id.video_preview_player);
        StyledPlayerView.switchTargetView(this.player, this.sourceView, this.playerView);
        this.player.setVolume(this.muted ? 0.0f : 1.0f);

        CheckBox muteBox = view.findViewById(R.id.video_preview_mute);
        muteBox.setChecked(this.muted);
        // Kind 12 is no named kind of the listener: its default branch sets the volume.
        muteBox.setOnClickListener(new DispatchingClickListener(this, 12, muteBox));

        ImageView closeButton = view.findViewById(R.id.video_preview_close);
        closeButton.setOnClickListener(new MultiActionClickListener(12, this));
    }

    @Override
    public void onDestroyView() {
        // The feed row gets the player back with the volume its own mute box stands for.
        StyledPlayerView.switchTargetView(this.player, this.playerView, this.sourceView);
        this.player.setVolume(this.muted ? 0.0f : 1.0f);
        super.onDestroyView();
    }
}
