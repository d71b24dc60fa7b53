/*
 * Stages a report's upload can be in; the constants carry no data.
 */
package crash.report;

public enum ReportUploadState {
    READY_TO_BE_SENT,
    LOGS_READY_TO_BE_UPLOADED,
    ATTACHMENTS_READY_TO_BE_UPLOADED,
    NOT_AVAILABLE,
    WAITING_FOR_SCREEN_RECORDING_TO_BE_TRIMMED
}
