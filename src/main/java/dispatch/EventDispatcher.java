package dispatch;

import android.os.Handler;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

/** Hands an audio renderer's events to its listener on the listener's handler; both null when nobody listens. */
public final class EventDispatcher {
    public final Handler handler;
    public final AudioRendererEventListener listener;

    public EventDispatcher(Handler handler, AudioRendererEventListener listener) {
        if (listener != null && handler == null) {
            throw new NullPointerException("handler");
        }
        this.handler = listener != null ? handler : null;
        this.listener = listener;
    }
}
