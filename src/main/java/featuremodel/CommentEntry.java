package featuremodel;

/**
 * A comment in a feature request's timeline. Long comments show collapsed until expanded; a
 * comment's attachment is downloaded to attachmentPath.
 */
public class CommentEntry extends TimelineEntry {
    public boolean expanded;
    public String attachmentPath;
}
