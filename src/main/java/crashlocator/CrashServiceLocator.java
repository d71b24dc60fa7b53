package crashlocator;

import eventbus.CrashEventPublisher;

/**
 * The services the crash reporting feature shares.
 */
public final class CrashServiceLocator {
    private CrashServiceLocator() {
    }

    /** The publisher of crash report events. */
    public static CrashEventPublisher getEventPublisher() {
        return CrashEventPublisher.INSTANCE;
    }
}
