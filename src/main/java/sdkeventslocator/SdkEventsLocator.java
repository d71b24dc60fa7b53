package sdkeventslocator;

import sdkevents.SdkEventsHandler;

/**
 * The services of the SDK events feature: one handler, made on first use.
 */
public final class SdkEventsLocator {
    public static final SdkEventsLocator INSTANCE = new SdkEventsLocator();

    private SdkEventsHandler handler;

    private SdkEventsLocator() {
    }

    public synchronized SdkEventsHandler getHandler() {
        if (handler == null) {
            handler = new SdkEventsHandler();
        }
        return handler;
    }
}
