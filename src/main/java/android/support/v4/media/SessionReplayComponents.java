package android.support.v4.media;

/**
 * The Session Replay components, handed together to the feature that runs them (a project
 * class): a the session context task, b the files config task,
 * c the manager, d the files directory, e the storage guard, f the ordered executor, g the
 * metadata store and D the configurations handler.
 */
public final class SessionReplayComponents {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object D;
}
