package app.anr;

import anr.AnrMigrator;
import app.crashes2.CrashFileManager;
import app.plugin.ClockSource;

/**
 * The migrator of background ANRs (BgAnrPlugin.migrateSessions runs it).
 */
public final class BgAnrMigrator extends AnrMigrator {
    public BgAnrMigrator(CrashFileManager crashTargetProvider, ClockSource clock, Object reproManager) {
        super(crashTargetProvider, clock, reproManager);
    }
}
