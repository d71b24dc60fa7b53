package audio;

import dispatch.EventDispatcher;

/** An audio renderer as its sink listener sees it: the dispatcher of its events. */
public class AudioRenderer {
    public final EventDispatcher eventDispatcher;

    public AudioRenderer(EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
