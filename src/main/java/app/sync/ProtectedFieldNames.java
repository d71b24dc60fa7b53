package app.sync;

import java.util.Set;

import app.core3.CoroutineResumeUtils;

public final class ProtectedFieldNames implements ContinuationRunner {
    public static final ProtectedFieldNames INSTANCE = new ProtectedFieldNames();
    /**
     * id, pid and rp are reserved names, matched as exact strings.
     */
    public static final Set reservedNames = CoroutineResumeUtils.newLinkedSetOf(new String[]{"id", "pid", "rp"});
}
