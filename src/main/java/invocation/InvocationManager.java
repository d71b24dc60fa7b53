package invocation;

import app.invocation.InvocationSettings;
import app.invocation.InvocationType;
import app.settings2.SdkState;
import app.settings2.SdkStateHolder;

/**
 * How the user calls up the SDK, as the SDK's build sets it: the invocation events (handed to
 * app.invocation.InvocationSettings, whose invokers listen for them) and the invocation settings.
 */
public final class InvocationManager {
    private static InvocationManager instance;

    public final InvocationSettingsHolder settingsHolder = new InvocationSettingsHolder();

    private InvocationManager() {
    }

    public static synchronized InvocationManager getInstance() {
        if (instance == null) {
            instance = new InvocationManager();
        }
        return instance;
    }

    /** Sets the events that call up the SDK; null or none leaves only NONE (no invocation). */
    public void setInvocationEvents(InvocationType... events) {
        InvocationSettings.getInstance().setInvocationEvents(events == null || events.length == 0 ? new InvocationType[]{InvocationType.NONE} : events);
        refresh();
    }

    /**
     * Restarts the invokers so that they listen with the current events and settings; while the
     * SDK is not enabled they stay asleep.
     */
    public void refresh() {
        InvocationSettings settings = InvocationSettings.getInstance();
        settings.unregisterListeners();
        if (SdkStateHolder.getInstance().state == SdkState.ENABLED) {
            settings.registerListeners();
        }
    }
}
