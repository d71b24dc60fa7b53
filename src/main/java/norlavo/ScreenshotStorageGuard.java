/*
 * Holds byte counts for stored screenshots and logs and decides, from the configured aggregate
 * limit, whether further storage must be refused.
 */
package norlavo;

import app.logging.SrLogger;
import config.ReplayConfig;
import kotlin.jvm.internal.Intrinsics;
import app.sessionconfig.Configurations;
import app.sessionconfig.ConfigurationsImpl;
import app.sessionconfig.ConfigurationsSource;

public final class ScreenshotStorageGuard {
    public final ConfigurationsSource configurations;
    /** The same configurations, read as the replay storage limits. */
    public final ReplayConfig config;

    public long screenshotBytes;
    public long logBytes;
    public long aggregateBytes;

    public long lastSnapshotTime;

    public boolean running = false;
    public int screenshotCount = 0;

    public ScreenshotStorageGuard(Configurations configurations) {
        Intrinsics.checkNotNullParameter(configurations, "configurations");
        this.configurations = configurations;
        // The configurations object must also be a ReplayConfig, or construction fails with a
        // ClassCastException.
        this.config = (ReplayConfig) configurations;
        lastSnapshotTime = -1L;
    }

    public boolean isBlocked() {
        long aggSize = aggregateBytes;

        // the configured limit is in megabytes
        ConfigurationsImpl configurationsImpl = (ConfigurationsImpl) configurations;
        // This also requires configurations to be a ConfigurationsImpl, and the limit is read
        // again on every call.
        float maxStorage = ((Number) configurationsImpl.maxAggregateSizeDelegate.getValue(
                configurationsImpl, ConfigurationsImpl.delegatedProperties[9])).floatValue();
        // The limit is converted from megabytes to bytes and rounded up: a limit of 1.5 gives
        // 1572864, and reaching that exact count already blocks.
        boolean exceeds = aggSize >= (long) (float) Math.ceil(
                maxStorage * (float)((long)1024) * (float)((long)1024));

        if (exceeds) {
            SrLogger.log("Logs/Screenshots storing blocked (Max aggregate reached)", "IBG-SR");
        }

        return exceeds;
    }

}
