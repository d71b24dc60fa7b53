package events;

import crash.report.CrashMetadata;

/**
 * A crash event handed to the crash listeners on the SDK's background thread. Kind 22: a crash
 * report reached the server; metadata describes it.
 */
public final class CrashEvent implements Runnable {
    public final int kind;
    public final CrashMetadata metadata;

    public CrashEvent(int kind, CrashMetadata metadata) {
        this.kind = kind;
        this.metadata = metadata;
    }

    @Override
    public void run() {
        logging.Logger2.debug("IBG-CR", "crash " + metadata.occurrenceId + " reported (" + kind + ")");
    }

    /** What happened to the crash ("synced"...), for events made from a code. */
    public String name;

    /** An event with a diagnostic code and a name, such as code 3 "synced". */
    public CrashEvent(eventcodes.EventCode code, String name) {
        this(code.code, null);
        this.name = name;
    }
}
