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
}
