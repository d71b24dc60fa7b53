package audio;

import dispatch.EventDispatcher;

/** Delivers one audio event to the dispatcher's listener, on the listener's handler. */
public final class EventTask implements Runnable {
    public final EventDispatcher dispatcher;
    public final Exception error;
    public final int kind;

    public EventTask(EventDispatcher dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // Kind 0: the audio sink failed.
                dispatcher.listener.onAudioSinkError(error);
                return;
            default:
                // Kind 1: the audio codec failed.
                dispatcher.listener.onAudioCodecError(error);
                return;
        }
    }
}
