/*
 * Runnable that holds an aspect-ratio frame layout and a public pending flag; running it sets
 * pending back to false and changes nothing on the held view.
 */
package app.player.ui;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

public final class AspectRatioResetRunnable implements Runnable {

    public final AspectRatioFrameLayout aspectRatioView;

    public boolean pending;

    public AspectRatioResetRunnable(AspectRatioFrameLayout aspectRatioFrameLayout) {
        this.aspectRatioView = aspectRatioFrameLayout;
    }

    @Override
    public final void run() {
        this.pending = false;
        int i = AspectRatioFrameLayout.RESIZE_MODE_FIT;
        this.aspectRatioView.getClass();
    }
}
