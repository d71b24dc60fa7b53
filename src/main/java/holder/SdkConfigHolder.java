/*
 * Holds the TraceLogger obtained from TraceLogger.provider at construction.
 */
package holder;

import tracing.TraceLogger;

public final class SdkConfigHolder {
    public final TraceLogger info;

    public SdkConfigHolder() {
        this.info = TraceLogger.provider.get();
    }
}
