/*
 * Runnable that performs one of two SDK-event jobs chosen by the action code. It either logs
 * "sdk_events" through the trace logger of the network manager's connection or flushes the network
 * manager. Both jobs run under the same lock.
 */
package app.sdk.events;

import app.database.DatabaseConnection;

import kotlin.jvm.internal.Intrinsics;

import app.tracing.TraceLogger;

import providers.ComponentFactory;

import app.sdk.SdkEventsOwner;

public final class SdkEventsFlushTask implements Runnable {
    /**
     * 0 selects trace logging, and any other value selects flushing.
     */
    public final int action;
    public final SdkEventsOwner sdkEventsOwner;

    public SdkEventsFlushTask(SdkEventsOwner sdkEventsOwner, int arity) {
        this.action = arity;
        this.sdkEventsOwner = sdkEventsOwner;
    }

    private final void flushSdkEvents() {
        Intrinsics.checkNotNullParameter(this.sdkEventsOwner, "this$0");
        // The lock is an interned string literal, so it is shared with any code in the JVM that
        // synchronizes on "sdk_events_lock".
        synchronized ("sdk_events_lock") {
            // Assumes the connection is a DatabaseConnection; otherwise the cast throws.
            TraceLogger traceLogger = (TraceLogger) ((DatabaseConnection) ComponentFactory.INSTANCE.createNetworkManager().connection).traceLogger;
            if (traceLogger != null) {
                TraceLogger.log$default(traceLogger, "sdk_events", null, 6);
            }
        }
    }

    @Override
    public final void run() {
        int arity = this.action;
        SdkEventsOwner sdkEventsStorage = this.sdkEventsOwner;
        switch (arity) {
            case 0:
                flushSdkEvents();
                return;
            default:
                Intrinsics.checkNotNullParameter(sdkEventsStorage, "this$0");
                synchronized ("sdk_events_lock") {
                    ComponentFactory.INSTANCE.createNetworkManager().flush();
                }
                return;
        }
    }
}
