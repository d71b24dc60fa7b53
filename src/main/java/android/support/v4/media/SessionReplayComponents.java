package android.support.v4.media;

/**
 * The Session Replay components, handed together to the feature that runs them (a project
 * class): the session context task, the files config task, the manager, the files directory,
 * the storage guard, the ordered executor, the metadata store and the configurations handler.
 */
public final class SessionReplayComponents {
    public Object sessionContext;
    public Object filesConfig;
    public Object manager;
    public Object filesDirectory;
    public Object storageGuard;
    public Object orderedExecutor;
    public Object metadataStore;
    public Object configurations;
}
