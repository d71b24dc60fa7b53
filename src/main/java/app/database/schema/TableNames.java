package app.database.schema;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The SDK's tables of user data that disabling the SDK empties row by row, besides the ones it
 * clears with raw statements (network logs, logs, attachments, crashes, experiments, bugs, fatal
 * hangs, terminations, session replay metadata).
 */
public final class TableNames {
    public static final List<String> tables = Collections.unmodifiableList(Arrays.asList(
            "anrs_table",
            "ndk_crashes_table",
            "session_table",
            "session_experiment_table",
            "session_incident",
            "user_attributes_table",
            "surveys_table",
            "announcement_table",
            "announcement_assets_table",
            "non_fatal",
            "non_fatal_occurrence",
            "diagnostics_custom_traces",
            "custom_traces_attributes"));

    private TableNames() {
    }
}
