/*
 * Creates one shared Diagnostics recorder on the first getInstance call; the synchronized method
 * keeps concurrent first calls from making two.
 */
package diagnosticsfactory;

import sdk.diagnostics.Diagnostics;

/** Hands out the SDK's diagnostics recorder. */
public final class DiagnosticsFactory {
    private static Diagnostics instance;

    private DiagnosticsFactory() {
    }

    public static synchronized Diagnostics getInstance() {
        if (instance == null) {
            instance = new Diagnostics();
        }
        return instance;
    }
}
