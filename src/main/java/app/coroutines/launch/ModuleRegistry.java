/*
 * Declares one static HashMap registry, shared process-wide by all code.
 */
package app.coroutines.launch;

import java.util.HashMap;

public abstract class ModuleRegistry {
    public static final HashMap registry = new HashMap();
}
