package snapshot;

import java.util.Map;

import core.AttributeStore;

/**
 * The state the SDK core keeps for the running session: the user attributes set so far.
 */
public final class CoreSession {
    private CoreSession() {
    }

    public static Map getSnapshot() {
        return AttributeStore.getAll();
    }
}
