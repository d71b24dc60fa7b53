package capture;

/**
 * A model task that results are waited on: lock guards it, count is how many results were handed
 * to it, release ends the wait (after a cancellation).
 */
public final class OptionClickListener {
    public final Object lock = new Object();
    public int count;
    public boolean released;

    public void release() {
        synchronized (lock) {
            released = true;
        }
    }
}
