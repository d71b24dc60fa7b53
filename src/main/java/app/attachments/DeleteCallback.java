package app.attachments;

/**
 * Told when deleting a report's attachment file failed, with the cause.
 */
public interface DeleteCallback {
    void onDeleteFailed(Throwable error);
}
