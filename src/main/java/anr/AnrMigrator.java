package anr;

import app.crashes2.CrashFileManager;
import app.plugin.ClockSource;

/**
 * Turns the crash session directories that hold a background ANR trace into ANR incidents:
 * crashTargetProvider lists the session directories, clock gives the current time and
 * reproManager owns the repro screenshots the incidents refer to.
 */
public class AnrMigrator {
    public final CrashFileManager crashTargetProvider;
    public final ClockSource clock;
    public final Object reproManager;

    public AnrMigrator(CrashFileManager crashTargetProvider, ClockSource clock, Object reproManager) {
        this.crashTargetProvider = crashTargetProvider;
        this.clock = clock;
        this.reproManager = reproManager;
    }
}
