/*
 * Names the three outcomes an upload can report: in progress, failed or done.
 */
package app.reports;

public enum UploadStatus {
    IN_PROGRESS, FAILED, DONE
}
