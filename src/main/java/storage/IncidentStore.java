package storage;

import anr.AnrRecord;
import app.util.AppUtils;
import model.AnrReport;

/**
 * Stores a migrated background ANR incident as an anrs_table row (AppUtils.saveAnr writes the row
 * and its attachments in one transaction).
 */
public final class IncidentStore {

    private IncidentStore() {
    }

    /** Saves the report with its threads, message, state, upload state and attachments. */
    public static void insert(AnrReport report) {
        AnrRecord record = new AnrRecord(report.id);
        record.mainThreadData = report.mainThreadData;
        record.restOfThreadsData = report.threadsData;
        record.longMessage = report.message;
        record.session = report.state;
        record.uploadState = report.stateCode;
        record.attachments.items.addAll(report.attachments.items);
        // Incident metadata made from a uuid (new Dispatcher(uuid)) carries it as its payload.
        if (report.metadata != null && report.metadata.payload instanceof String) {
            record.uuid.value = (String) report.metadata.payload;
        }
        AppUtils.saveAnr(record);
    }
}
