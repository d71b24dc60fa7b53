/*
 * Names the stages of a report upload, plus NOT_AVAILABLE.
 */
package app.reports;

public enum ReportUploadState {
    IN_PROGRESS, READY_TO_BE_SENT, LOGS_READY_TO_BE_UPLOADED, ATTACHMENTS_READY_TO_BE_UPLOADED, NOT_AVAILABLE
}
