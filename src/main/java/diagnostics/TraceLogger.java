package diagnostics;

import app.handler.DiagnosticsDatabase;

/**
 * The SDK's diagnostics database (ibg_diagnostics.db), one per process. The first
 * DiagnosticsDatabase.getDiagnosticsDatabase call has initializer create it and keep the open
 * helper here; the tables are then read and written through openHelper.
 */
public final class TraceLogger {
    public static volatile TraceLogger instance;
    public static DiagnosticsOpenHelper openHelper;
    /**
     * The one shared object whose lock guards the creation, so concurrent first calls make a
     * single database.
     */
    public static final DiagnosticsDatabase initializer = new DiagnosticsDatabase(1);
}
