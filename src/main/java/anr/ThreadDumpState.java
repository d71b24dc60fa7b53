package anr;

/**
 * Where the reading of a thread dump stands: how many thread sections were read so far and
 * whether the reader is inside one.
 */
public final class ThreadDumpState {
    public int threadsRead;
    public boolean inThread;
}
