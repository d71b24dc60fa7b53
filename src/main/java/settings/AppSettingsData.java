package settings;

/**
 * The "app" part of the crash-reporting settings: the app's status ("new" or "configured"), the
 * endpoints that reports, native minidumps and app updates go to, the organisation id, and the
 * upload variants for Java and native reports.
 */
public final class AppSettingsData {
    public final String status;
    public final String url;
    public final String reportsUrl;
    public final String ndkReportsUrl;
    public final String organizationId;
    public final boolean updateRequired;
    public final int reportUploadVariant;
    public final int nativeReportUploadVariant;

    public AppSettingsData(String status, String url, String reportsUrl, String ndkReportsUrl, String organizationId,
                           boolean updateRequired, int reportUploadVariant, int nativeReportUploadVariant) {
        this.status = status;
        this.url = url;
        this.reportsUrl = reportsUrl;
        this.ndkReportsUrl = ndkReportsUrl;
        this.organizationId = organizationId;
        this.updateRequired = updateRequired;
        this.reportUploadVariant = reportUploadVariant;
        this.nativeReportUploadVariant = nativeReportUploadVariant;
    }
}
