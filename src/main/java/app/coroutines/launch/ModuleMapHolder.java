/*
 * Keeps one static HashMap, shared by every subclass and instance.
 */
package app.coroutines.launch;

import java.io.Closeable;
import java.util.HashMap;

public abstract class ModuleMapHolder implements Closeable {
    public static final HashMap entries = new HashMap();
}
