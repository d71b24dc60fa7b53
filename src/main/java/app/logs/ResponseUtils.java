package app.logs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.torlarel.app.model.BaseResponse;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Helpers for the backend's replies. A failed call carries the backend's envelope
 * ({@code response_code}, {@code response_status}) in its error body; callers show its status text.
 */
public final class ResponseUtils {

    private static final Gson GSON = new Gson();

    private ResponseUtils() {
    }

    /**
     * Reads the envelope of a failed response from its error body. When the body is missing or is
     * not the backend's JSON, the envelope is made from the HTTP code and message instead, so the
     * status text is never lost.
     */
    public static BaseResponse extractError(Response<?> response) {
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            try {
                BaseResponse parsed = GSON.fromJson(errorBody.string(), BaseResponse.class);
                if (parsed != null && parsed.getResponseStatus() != null) {
                    return parsed;
                }
            } catch (IOException | JsonParseException | IllegalStateException e) {
                // falls back to the HTTP status below
            }
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("response_code", response.code());
        envelope.addProperty("response_status", response.message());
        return GSON.fromJson(envelope, BaseResponse.class);
    }

    /**
     * The SDK's own logs kept in the SDK database (instabug_logs, oldest first) as a JSON array
     * with one object per entry, keyed by column name.
     */
    public static String getLogs() {
        return tableAsJson("instabug_logs");
    }

    /** The rows of a table of the SDK database (oldest first) as a JSON array of column-name-keyed objects. */
    public static String tableAsJson(String table) {
        org.json.JSONArray logs = new org.json.JSONArray();
        sqlite.SessionStateTask database = app.database.schema.DatabaseProvider.getInstance().openDatabase();
        android.database.Cursor cursor = database.query(table, null, null, null, "rowid ASC");
        if (cursor == null) {
            return logs.toString();
        }
        try {
            while (cursor.moveToNext()) {
                org.json.JSONObject log = new org.json.JSONObject();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    try {
                        log.put(cursor.getColumnName(i), cursor.getString(i));
                    } catch (org.json.JSONException e) {
                        // A column with an empty name can't be a JSON key: it is left out.
                    }
                }
                logs.put(log);
            }
        } finally {
            cursor.close();
        }
        return logs.toString();
    }

    /** Reports a failure caught around an SDK executor's task bookkeeping: it is logged, never rethrown. */
    public static void reportError(Throwable error) {
        logging.Logger2.logError("IBG-Core", "Error in executor: " + error.getMessage(), error);
    }

    /** Reports an out-of-memory error caught on an SDK executor's worker. */
    public static void reportOutOfMemory(OutOfMemoryError error) {
        logging.Logger2.logError("IBG-Core", "low memory on executor worker: " + error.getMessage(), error);
    }

    /**
     * Whether the file behind the uri is at most maxMegabytes large (the SDK's limit on attached
     * files). A size that cannot be read counts as over the limit.
     */
    public static boolean isWithinLimit(android.net.Uri uri, double maxMegabytes) {
        long size = -1L;
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            java.io.File file = new java.io.File(uri.getPath());
            size = file.exists() ? file.length() : -1L;
        } else {
            android.content.Context context = app.settings2.AppContextHolder.getContext();
            if (context != null) {
                try (android.database.Cursor cursor = context.getContentResolver().query(uri,
                        new String[]{android.provider.OpenableColumns.SIZE}, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                        size = cursor.getLong(0);
                    }
                } catch (RuntimeException e) {
                    logging.Logger2.logError("IBG-Core", "Could not read the size of " + uri, e);
                }
            }
        }
        if (size < 0L) {
            return false;
        }
        boolean within = size / (1024.0 * 1024.0) <= maxMegabytes;
        if (!within) {
            logging.Logger2.logWarning("IBG-Core", "The file " + uri + " is larger than " + maxMegabytes + " MB and is not attached");
        }
        return within;
    }

    /**
     * Copies the file the app attached (Instabug.addFileAttachment) into the attachments directory
     * under fileName, so the report keeps it after the app's file goes away; the copy's uri, or
     * null when the file is over the 5 MB limit or can't be read or written.
     */
    public static android.net.Uri copyAttachment(android.content.Context context, android.net.Uri uri, String fileName) {
        if (context == null || uri == null || fileName == null || !isWithinLimit(uri, 5.0)) {
            return null;
        }
        java.io.File directory = storage.StorageDirs.getAttachmentDir(context);
        if (directory == null) {
            return null;
        }
        java.io.File target = new java.io.File(directory, fileName);
        try (java.io.InputStream in = context.getContentResolver().openInputStream(uri);
             java.io.OutputStream out = new java.io.FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | SecurityException e) {
            logging.Logger2.logError("IBG-Core", "Could not copy the attached file " + uri, e);
            target.delete();
            return null;
        }
        return android.net.Uri.fromFile(target);
    }

    /**
     * The SDK's own copy of the file at uri (see copyAttachment), named fileName, or the file's
     * own name when fileName is null.
     */
    public static android.net.Uri toContentUri(android.content.Context context, android.net.Uri uri, String fileName) {
        String name = fileName != null ? fileName : (uri == null ? null : uri.getLastPathSegment());
        return copyAttachment(context, uri, name);
    }

    /** Deletes the attachment records of the report (or crash, or fatal hang) with that id. */
    public static void deleteAttachments(String reportId) {
        attachments.AttachmentStore.deleteByReport(reportId);
    }

    /** Logs that the report with that id could not be sent, so the failure can be traced by id. */
    public static void logResponse(String reportId) {
        android.util.Log.w("IBG-CR", "Request for report with id " + reportId + " failed");
    }
}
