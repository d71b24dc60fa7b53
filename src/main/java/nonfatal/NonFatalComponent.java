package nonfatal;

import config.NonFatalConfig;
import providers.NonFatalTables;

/**
 * The non-fatals feature: its settings (config) and its store (tables).
 */
public final class NonFatalComponent {
    public final NonFatalConfig config;
    public final NonFatalTables tables;

    public NonFatalComponent(NonFatalConfig config, NonFatalTables tables) {
        this.config = config;
        this.tables = tables;
    }
}
