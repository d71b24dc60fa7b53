package reports;

/**
 * Handles the report that a tag-24 dispatcher was created for.
 */
public interface ReportHandler {
}
