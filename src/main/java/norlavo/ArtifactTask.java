/*
 * Runs one of several artifact steps, chosen by the constructor that built the task. Each
 * constructor stores a mode and two operands; process switches on that mode and casts the operands
 * back. The two-processor form runs both wrapped steps over a list of session directories and
 * returns their ids. The id-list form turns stored ids into SessionFiles under a parent directory
 * and passes them to a wrapped task. The screenshot form writes one bitmap into a session's
 * screenshots folder and returns the bytes written.
 */
package norlavo;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Result.Failure;
import app.common.ResultUtils;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import app.data2.AppDispatcher;
import app.login.mapping.MultiTaskHandler;

import kotlin.jvm.internal.Intrinsics;
import model.ScreenshotLog;
import app.sessionconfig.Configurations;
import kotlin.collections.CollectionsKt;

import org.json.JSONException;

public final class ArtifactTask implements ArtifactProcessor {

    /**
     * First operand, whose type depends on the mode: a screenshot, configurations, a list of
     * session ids or the first processor.
     */
    public final Object primary;
    public final Object secondary;
    /**
     * Selects the branch taken in process; each constructor sets it before anything else.
     */
    public int mode;

    public ArtifactTask(ScreenshotLog screenshot, MultiTaskHandler taskHandler) {
        this.mode = 3;
        Intrinsics.checkNotNullParameter(screenshot, "screenshot");
        Intrinsics.checkNotNullParameter(taskHandler, "compressor");
        this.primary = screenshot;
        this.secondary = taskHandler;
    }

    public ArtifactTask(Configurations configurations, SessionMetadataStore sessionRepo) {
        this.mode = 0;
        Intrinsics.checkNotNullParameter(configurations, "configurations");
        Intrinsics.checkNotNullParameter(sessionRepo, "metadataHandler");
        this.primary = configurations;
        this.secondary = sessionRepo;
    }

    /**
     * Primary is read back in process as a list of session id strings, and it is not null-checked
     * here.
     */
    public ArtifactTask(ArrayList directories, ArtifactTask task) {
        this.mode = 2;
        Intrinsics.checkNotNullParameter(task, "operation");
        this.primary = directories;
        this.secondary = task;
    }

    public ArtifactTask(ArtifactProcessor artifactProcessor, ArtifactProcessor processor) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(artifactProcessor, "compressor");
        Intrinsics.checkNotNullParameter(processor, "screenshotZipper");
        this.primary = artifactProcessor;
        this.secondary = processor;
    }

    public ArtifactTask() {
        // Chains to another constructor, passing the shared sharedLimiter and a new
        // AppDispatcher(8) as the two operands.
        this(SessionFileUtils.sharedLimiter, new AppDispatcher(8));
    }

    @Override
    public Object process(Object input) throws IOException, JSONException {
        switch(this.mode) {
            // runs both processors on every session and returns the session ids
            case 1: {
                Iterable sessions = (List)input;
                Intrinsics.checkNotNullParameter(sessions, "input");
                Iterator iterator = sessions.iterator();

            // Every session passes through primary before any session reaches secondary; an
            // exception from either step stops the loop and propagates, so later sessions are left
            // unprocessed.
            while(iterator.hasNext()) {
                SessionFiles session = (SessionFiles)iterator.next();
                ((ArtifactProcessor)this.primary).process(session);
            }

                iterator = sessions.iterator();

            while(iterator.hasNext()) {
                SessionFiles session = (SessionFiles)iterator.next();
                ((ArtifactProcessor)this.secondary).process(session);
            }

                // Capacity is the list size, or 10 if the iterable is not a Collection; ids come
                // back in input order.
                ArrayList sessionIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(sessions, 10));
                iterator = sessions.iterator();

            while(iterator.hasNext()) {
                SessionFiles session = (SessionFiles)iterator.next();
                sessionIds.add(session.sessionId);
            }

                return sessionIds;
            }
            // maps the stored session ids to their directories under the given parent
            case 2: {
                File parent = (File)input;
                Intrinsics.checkNotNullParameter(parent, "input");
                Iterable sessionIds = (List)primary;
                ArrayList directories = new ArrayList(CollectionsKt.collectionSizeOrDefault(sessionIds, 10));
                Iterator iterator = sessionIds.iterator();

            while(iterator.hasNext()) {
                String sessionId = (String)iterator.next();
                // Example: parent /x and id abc give a SessionFiles whose sessionDir is /x/abc;
                // nothing is created on disk here.
                directories.add(new SessionFiles(parent, sessionId));
            }

                // The wrapped task receives the whole list in one call, and its result is returned
                // as a List.
                return ((List)((ArtifactProcessor)secondary).process(directories));
            }
            // writes the screenshot into the session's screenshots directory and returns its size
            default: {
                SessionFiles session = (SessionFiles) input;
                Intrinsics.checkNotNullParameter(session, "input");
                ScreenshotLog screenshot = (ScreenshotLog) this.primary;
                File file = new File(new ChildFile(session.sessionDir(), "screenshots"), screenshot.fileName);
                File parentFile = file.getParentFile();
                // The directory is created only when missing, because mkdirs returns false for an
                // existing directory and createDirectory would log that as a failure.
                if (parentFile != null && !parentFile.exists()) {
                    SessionFileUtils.createDirectory(parentFile);
                }
                // The Uri is taken before writing so that its path is still available after the
                // stream is closed.
                Uri uri = Uri.fromFile(file);
                // Opening the stream creates or truncates the file; if opening throws, nothing is
                // open yet, so the exception simply propagates.
                FileOutputStream fileStream = new FileOutputStream(file);
                BufferedOutputStream outputStream = new BufferedOutputStream(fileStream);
                Throwable failure = null;
                try {
                    Bitmap bitmap = screenshot.bitmap;

                    // A null bitmap leaves an empty file in place, which still exists and yields
                    // size 0.
                    if (bitmap != null) {
                        Object result;
                        try {
                            ((MultiTaskHandler) this.secondary).compressBitmap(bitmap, outputStream);
                            result = Unit.INSTANCE;
                        } catch (Throwable e) {
                            result = ResultUtils.createFailure(e);
                        }
                        // A failed compression is not rethrown; the partial file is deleted so the
                        // size check below returns 0.
                        if (ResultUtils.exceptionOrNull(result) != null) {
                            SessionFileUtils.deleteFile(file);
                        }

                        Unit unit = (Unit) (result instanceof Failure ? null : result);
                    }
                } catch (Throwable e) {
                    // The failure is kept so closeFinally can attach any close error to it instead
                    // of losing it.
                    failure = e;
                    throw e;
                } finally {
                    CloseableKt.closeFinally(outputStream, failure);
                }
                // The bitmap is cleared on every path that reaches here, whether compression
                // succeeded or failed.
                screenshot.bitmap = null;
                String path = uri == null ? null : uri.getPath();
                if (path != null) {
                    // This is called with the path even when the file was deleted after a failed
                    // compression.
                    com.bumptech.glide.d_2.encryptFile(path);
                }

                File savedFile = file.exists() ? file : null;
                // Example: a 40000-byte compressed image returns 40000L, while a deleted file
                // returns 0L.
                return savedFile == null ? 0L : savedFile.length();
            }
        }
    }
}
