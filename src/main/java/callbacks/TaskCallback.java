package callbacks;

import app.dispatch5.DispatchHelper;
import events.EventSubscriber;

/**
 * Subscriber that hands events on to a dispatch helper. Kind 0: events of the automatic screen
 * recorder's bus; each one drops the recording state the helper keeps (its CallbackState), so a
 * new session starts without the previous recording.
 */
public final class TaskCallback implements EventSubscriber {
    public final int kind;
    public final DispatchHelper helper;

    public TaskCallback(int kind, DispatchHelper helper) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public void onEvent(Object event) {
        if (kind == 0 && helper.source instanceof CallbackState) {
            ((CallbackState) helper.source).clear();
        }
    }
}
