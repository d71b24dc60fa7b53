package app.lanvalin;

import android.content.Context;
import android.webkit.MimeTypeMap;

import com.instabug.bug.model.Bug;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.dispatch4.TaggedDispatcher;
import app.reports.ReportInfo;
import attachments.AttachmentStore;
import composite.CompositeHandler;
import ibg.state.Attachment;
import ibg.state.AttachmentRecord;
import logging.Logger2;
import network.Request;
import network.RequestBuilder;
import network.RequestHeader;
import network.ResultListener;

/**
 * Sends the bug reports kept in bugs_table to the server, in three steps that each start from the
 * callback of the step before, and the bug's ReportUploadState in bugs_table records the step
 * reached, so an interrupted upload goes on from there on the next pass (BackgroundTask case 4):
 * <ol>
 * <li>the report itself (POST /bugs, built and sent by BackgroundTask while the rate limit allows
 * it); its callback (feedback.MultiTypeHandler kind 21) stores the server's token, moves the bug
 * to LOGS_READY_TO_BE_UPLOADED and calls {@link #uploadLogs};</li>
 * <li>its state logs (POST /bugs/:bug_token/state_logs); the callback (CompositeHandler kind 21)
 * moves the bug to ATTACHMENTS_READY_TO_BE_UPLOADED and calls {@link #uploadAttachments};</li>
 * <li>its attachments (POST /bugs/:bug_token/attachments, one multipart request a file); each
 * answer goes to TaggedDispatcher kind 28, which deletes the sent file and, once every file is
 * sent, tells app.store.TaskHolder kind 20, which deletes the bug's state and row.</li>
 * </ol>
 */
public final class BugsUploader {
    public static final BugsUploader INSTANCE = new BugsUploader();

    /**
     * Whether the current upload pass may go on: BackgroundTask sets it before it walks the stored
     * bugs and checks it before each one; a step that fails with an IOException (no network)
     * clears it, which ends the pass.
     */
    public static volatile boolean running;

    /**
     * The bug reporting rate limit: BugPrefs keeps when the last report request started and until
     * when the server asked for no more (last_bug_reporting_request_started_at,
     * bug_reporting_rate_limited_until); BackgroundTask checks them before each report request.
     */
    public static final BugPrefs rateLimiter = BugPrefs.INSTANCE;

    private BugsUploader() {
    }

    /**
     * Sends the state logs of a bug the server already has (its temporaryServerToken is set): the
     * device state saved with it and its view hierarchy. CompositeHandler kind 21 takes the answer
     * (TRUE on success) and goes on to the attachments.
     */
    public static void uploadLogs(Bug bug, Context context) {
        Logger2.debug("IBG-BR", "START uploading all logs related to this bug id = " + bug.id);
        ReportInfo report = new ReportInfo();
        report.state = bug.stateRecord;
        report.token = bug.temporaryServerToken;
        report.viewHierarchy = bug.viewHierarchy;
        Request request = TaskHolder.buildStateLogsRequest(report);
        network().doRequestOnSameThread(NetworkManager.TYPE_NORMAL, request,
                new LogsListener(new CompositeHandler(bug, context, 21)));
    }

    /**
     * Sends each attachment file of a bug whose report and logs the server already has. An
     * attachment whose file is gone can never be sent: it is dropped from the bug (list and
     * attachments table), so that the count of sent files can still reach the total. A bug with no
     * attachment left is done at once.
     */
    public static void uploadAttachments(Bug bug, Context context) {
        List<AttachmentRecord> records = bug.getAttachments();
        Logger2.debug("IBG-BR", "Found " + records.size() + " attachments related to bug: " + bug.message);
        for (AttachmentRecord record : new ArrayList<>(records)) {
            if (record.localPath == null || !new File(record.localPath).exists()) {
                Logger2.warn("IBG-BR", "Skipping attachment file of type " + record.type + " because it's either not found or empty file");
                records.remove(record);
                if (record.name != null && bug.id != null) {
                    AttachmentStore.deleteByName(record.name, bug.id);
                }
            }
        }

        ResultListener done = new app.store.TaskHolder(context, bug, 20);
        if (records.isEmpty()) {
            done.onSuccess(Boolean.TRUE);
            return;
        }

        String token = bug.temporaryServerToken;
        // The sent attachments, shared by the callbacks of one bug's requests.
        ArrayList sent = new ArrayList();
        for (AttachmentRecord record : new ArrayList<>(records)) {
            File file = new File(record.localPath);
            Attachment attachment = new Attachment();
            attachment.name = record.name;
            attachment.file = file;
            attachment.mimeType = mimeTypeOf(file);

            RequestBuilder builder = new RequestBuilder();
            builder.url = token == null ? "/bugs/:bug_token/attachments"
                    : "/bugs/:bug_token/attachments".replace(":bug_token", token);
            builder.httpMethod = "POST";
            if (record.type != null) {
                builder.addParam(new RequestHeader("metadata[file_type]", record.type));
            }
            builder.multipart = true;
            builder.attachmentFile = file;
            Request request = builder.build();

            network().doRequestOnSameThread(NetworkManager.TYPE_MULTIPART, request,
                    new TaggedDispatcher(attachment, bug, sent, done, 28));
        }
    }

    /** The SDK's network holder (the one BackgroundTask sends the bug reports with). */
    private static NetworkManager network() {
        return (NetworkManager) TaskHolder.getLegacyInstance().secondary;
    }

    private static String mimeTypeOf(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
    }

    /**
     * Hands the answer of the state logs request on to its callback: TRUE for a sent request, the
     * Throwable for a failed one.
     */
    private static final class LogsListener implements ResultListener {
        private final ResultListener callback;

        LogsListener(ResultListener callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(Object result) {
            RequestResponse response = (RequestResponse) result;
            Logger2.debug("IBG-BR", "uploading bug logs succeeded, Response code: " + response.getResponseCode());
            callback.onSuccess(Boolean.TRUE);
        }

        @Override
        public void onError(Object error) {
            Throwable throwable = (Throwable) error;
            Logger2.error("IBG-BR", "uploading bug logs got error: " + throwable.getMessage(), throwable);
            callback.onError(throwable);
        }
    }
}
