package transport;

/**
 * Where a batch of events goes: the backend's name, its extras (null when none) and the priority
 * the events are sent with.
 */
public final class ChunkHolder {
    public final String backendName;
    public final byte[] extras;
    public final int priority;

    public ChunkHolder(String backendName, byte[] extras, int priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}
