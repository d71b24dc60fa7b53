package progress;

/**
 * Told when a progress state starts or ends, for example while the soft keyboard covers the
 * screen, so the host can hide its bottom bar meanwhile.
 */
public interface ProgressListener {
    void setProgressVisible(boolean progressVisible);
}
