package featuredetail;

import featuremodel.CommentEntry;
import timeline.TimelineAdapter;

/**
 * Waits for the download of a comment's attachment: the comment receives the downloaded file's
 * path and the timeline redraws it.
 */
public final class AttachmentCallback {
    public final CommentEntry comment;
    public final TimelineAdapter adapter;

    public AttachmentCallback(CommentEntry comment, TimelineAdapter adapter) {
        this.comment = comment;
        this.adapter = adapter;
    }
}
