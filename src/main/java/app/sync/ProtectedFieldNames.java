/*
 * Exposes a singleton and an insertion-ordered set of the reserved names id, pid and rp.
 */
package app.sync;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class ProtectedFieldNames implements ContinuationRunner {
    public static final ProtectedFieldNames INSTANCE = new ProtectedFieldNames();
    public static final Set reservedNames = SetsKt.linkedSetOf(new String[]{"id", "pid", "rp"});
}
