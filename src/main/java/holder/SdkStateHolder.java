/*
 * Keeps the TraceLogger supplied by TraceLogger.provider when constructed.
 */
package holder;

import tracing.TraceLogger;

public final class SdkStateHolder {
    public final TraceLogger info;

    public SdkStateHolder() {
        this.info = TraceLogger.provider.get();
    }
}
