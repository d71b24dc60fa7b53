/*
 * File helpers that wrap mkdirs, createNewFile and delete into result objects, turning a false
 * return into a logged failure instead of an exception. There is also a builder for the multipart
 * POST request that uploads one session file. The builder takes a (metadata, files) pair, derives
 * a session id from the SDK token, start time and partial id, and uses a file picker to choose
 * which session file to send.
 */
package norlavo;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import app.store.SdkSettings;

import java.io.File;
import java.util.regex.Pattern;

import kotlin.Result.Failure;
import app.common.FeatureFlag;
import app.common.SessionFormat;
import kotlin.Unit;
import app.consumer.ResultConsumer;
import app.crashes.CrashHelper;
import functions.ContentClickListener;
import app.common.ResultUtils;
import kotlin.jvm.internal.Intrinsics;
import network.DeviceInfo;
import network.Request;
import network.RequestBuilder;

public abstract class SessionFileUtils {
    /**
     * Shared by every ArtifactTask built with the no-argument constructor.
     */
    public static final ResultConsumer sharedLimiter = new ResultConsumer(12);

    /**
     * Returns Unit on success or a failure object; callers that need the outcome check it with
     * ResultUtils.exceptionOrNull.
     */
    public static final Object createDirectory(File directory) {
        Object result;
        try {
            // mkdirs also returns false when the directory already exists, so callers check exists
            // first to avoid a logged failure.
            if (!directory.mkdirs()) {
                throw new IllegalArgumentException("Couldn't create directory".toString());
            }
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = ResultUtils.createFailure(e);
        }
        CrashHelper.logFailure(result, "Failure while creating directory", false, 6);
        return result;
    }

    public static final Object createFile(File file) {
        Object result;
        try {
            // createNewFile returns false when the file already exists, and that case is reported
            // as a failure here.
            if (!file.createNewFile()) {
                throw new IllegalArgumentException("Couldn't create new file".toString());
            }
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = ResultUtils.createFailure(e);
        }
        CrashHelper.logFailure(result, "Failure while creating new file", false, 6);
        return result;
    }

    public static final Object deleteFile(File file) {
        Object result;
        try {
            // delete returns false for a missing file or a non-empty directory, and both cases
            // become a logged failure.
            if (!file.delete()) {
                throw new IllegalArgumentException("Couldn't delete file/directory".toString());
            }
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = ResultUtils.createFailure(e);
        }
        CrashHelper.logFailure(result, "Failure while deleting file/directory", false, 6);
        return result;
    }

    public static Request buildUploadRequest(FeatureFlag composite, ContentClickListener fileMapper,
                                             String url) {
        Intrinsics.checkNotNullParameter(composite, "composite");
        NorlaVoMetadata metadata =
                (NorlaVoMetadata)composite.first;
        SessionFiles dir = (SessionFiles)composite.second;
        // Example: token T, startTime 1700 and partial id p give T-1700- followed by p as
        // formatted by SessionFormat.
        String sessionId = SdkSettings.getInstance().token
                + "-"
                + metadata.startTime
                + "-"
                + SessionFormat.formatPartialId(metadata.partialId);
        Pattern p = Pattern.compile(":session_id");
        Intrinsics.checkNotNullExpressionValue(p, "compile(...)");
        Intrinsics.checkNotNullParameter(sessionId, "replacement");
        // Every occurrence of :session_id in url is replaced, not just the first.
        String multipartUrl = p.matcher(url).replaceAll(sessionId);
        Intrinsics.checkNotNullExpressionValue(multipartUrl, "replaceAll(...)");
        Object result;
        try {
            // Any exception from the picker or from parsing is caught and treated as a missing
            // file, which makes the method return null.
            Uri uri = Uri.parse(((File)fileMapper.invoke(dir)).getAbsolutePath());
            result = new FeatureFlag(uri.getPath(), uri.getLastPathSegment());
        } catch (Throwable e) {
            result = ResultUtils.createFailure(e);
        }
        FeatureFlag emptyPathAndName = new FeatureFlag(null, null);
        FeatureFlag pathAndName = (FeatureFlag) (result instanceof Failure ? emptyPathAndName : result);
        String path = (String)pathAndName.first;
        String name = (String)pathAndName.second;
        if (path != null && name != null) {
            // Example: logs-cp.txt gives extension txt and content type text/plain; an unknown
            // extension leaves the content type empty.
            String extension = MimeTypeMap.getFileExtensionFromUrl(name);
            String contentType = "";
            if (extension != null) {
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                if (mimeType != null) {
                    contentType = mimeType;
                }
            }

            RequestBuilder builder = new RequestBuilder();
            builder.httpMethod = "POST";
            builder.url = multipartUrl;
            // The form field is named file and carries the file name, its path and the content
            // type.
            builder.deviceInfo = new DeviceInfo("file", name, path, contentType);
            return builder.build();
        } else {
            // Null is returned when the picked file's path or last segment is missing, so callers
            // must handle getting no request.
            return null;
        }
    }

    /**
     * buildUploadRequest for the (metadata, files) pair with any one-argument file picker (such as
     * ZipFileMapper, which picks the session's screenshots archive).
     */
    public static Request buildRequest(FeatureFlag composite, kotlin.jvm.functions.Function1 fileMapper, String url) {
        return buildUploadRequest(composite, fileMapper::invoke, url);
    }
}
