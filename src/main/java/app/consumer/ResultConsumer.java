package app.consumer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.Unit;
import norlavo.ArtifactProcessor;
import norlavo.SessionFiles;

/**
 * A step run on each Session Replay session directory before upload. Kind 12 compresses the
 * session's raw logs (logs.txt) with gzip onto the end of its compressed logs file (logs-cp.txt;
 * gzip members read back one after another) and then deletes the raw file.
 */
public final class ResultConsumer implements ArtifactProcessor {
    public final int kind;

    public ResultConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object process(Object input) throws IOException {
        switch (kind) {
            case 12: {
                SessionFiles session = (SessionFiles) input;
                File rawLogs = new File(session.sessionDir(), "logs.txt");
                if (!rawLogs.exists()) {
                    return Unit.INSTANCE;
                }
                try (InputStream in = new FileInputStream(rawLogs);
                     OutputStream out = new GZIPOutputStream(new BufferedOutputStream(
                             new FileOutputStream(session.logsFile(), true)))) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                // Deleted only once its compressed copy is closed, so a failed pass keeps it.
                rawLogs.delete();
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown ResultConsumer kind " + kind);
        }
    }
}
