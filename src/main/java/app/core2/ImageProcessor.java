package app.core2;

import android.content.Context;

/**
 * A shared holder whose kind picks the role it plays:
 * <ul>
 * <li>kind 0: the process-wide identity holder (instance): the current user's id and name, and the
 * context and application token of the last update.</li>
 * <li>the step details (details) shared by a tab-selection tracker, so each recording overwrites
 * the previous description.</li>
 * <li>the parts of a factory bundle (first to seventh) and of a model bundle (config, model,
 * options, tracker, metadata, resource, extra), handed on as they were set.</li>
 * <li>the executor that camera results are handed to, and the uploader of log files.</li>
 * </ul>
 */
public final class ImageProcessor {
    /** The shared identity holder; callers create it lazily under this class's lock. */
    public static ImageProcessor instance;

    public final int kind;

    public volatile String userId;
    public volatile String userName;
    /** The context and application token given to the last update, or null before it. */
    public volatile Context context;
    public volatile String token;
    /** When the last update ran (ms since the epoch), 0 before it. */
    public volatile long updatedAt;

    /** The step details (an annotation.ui AnimationCallback) that recordings share. */
    public Object details;

    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;

    public Object config;
    public Object model;
    public Object options;
    public Object tracker;
    public Object metadata;
    public Object resource;
    public Object extra;

    /** Where camera results are handed on (an Executor). */
    public Object executor;
    /** Uploads log files (a MultiPurposeTask), or null when there is none. */
    public Object uploader;

    public ImageProcessor(int kind) {
        this.kind = kind;
    }

    /**
     * Takes the context and application token for the identity set in userId and userName; the
     * identity fields are set by the caller before each update.
     */
    public synchronized void update(Context context, String token) {
        this.context = context != null ? context.getApplicationContext() != null ? context.getApplicationContext() : context : null;
        this.token = token;
        this.updatedAt = System.currentTimeMillis();
    }

    /** The system and request details of a log event being built (an app.core3.RequestConfig). */
    public Object requestConfig;

    // Kind 11: the builder of a persisted Firebase installation; build() makes it from the parts set.
    public String fid;
    public installations.InstallationStatus status;
    public String authToken;
    public String refreshToken;
    public long tokenCreationEpochInSecs;
    public long expiresInSecs;
    public String fisError;

    public void setStatus(installations.InstallationStatus status) {
        if (status == null) {
            throw new NullPointerException("Null registrationStatus");
        }
        this.status = status;
    }

    public installations.PersistedInstallation build() {
        if (status == null) {
            throw new IllegalStateException("Missing required properties: registrationStatus");
        }
        return new installations.PersistedInstallation(fid, status, authToken, refreshToken,
                tokenCreationEpochInSecs, expiresInSecs, fisError);
    }
}
