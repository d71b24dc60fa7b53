package common;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.exec.OrderedExecutor;
import app.settings2.AppContextHolder;

/**
 * A disk operation that deletes the file behind one uri (a report's state file). executeSync runs
 * it on the calling thread; executor is the single disk thread that follow-up work is queued on.
 */
public final class EncoderFields {
    /** The disk executor all such operations share, one task at a time. */
    private static OrderedExecutor diskExecutor;

    public final Uri uri;
    public final Object executor;

    public EncoderFields(Uri uri) {
        this.uri = uri;
        this.executor = diskExecutor();
    }

    private static synchronized OrderedExecutor diskExecutor() {
        if (diskExecutor == null) {
            diskExecutor = new OrderedExecutor(new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>()));
        }
        return diskExecutor;
    }

    /**
     * Deletes the file now. A null uri or a file that is already gone is not an error; a file that
     * exists and can't be deleted is.
     */
    public void executeSync() throws IOException {
        if (uri == null) {
            return;
        }
        File file = toFile(uri);
        if (file != null && file.exists() && !file.delete()) {
            throw new IOException("couldn't delete " + file);
        }
    }

    private static File toFile(Uri uri) {
        String path = uri.getPath();
        if (path == null) {
            return null;
        }
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return new File(path);
        }
        // A content uri of the app's own files: its last segment names the file in the files dir.
        Context context = AppContextHolder.getApplicationContext();
        return context == null ? null : new File(context.getFilesDir(), uri.getLastPathSegment());
    }
}
