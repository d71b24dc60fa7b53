/*
 * The kinds of crash that CrashInfoProvider.getType() can return.
 */
package crash.model;

public enum CrashType {
    FatalCrash,
    NonFatalCrash,
    ANR,
    BG_ANR,
    Termination,
    NDKCrash,
    FatalHang
}
