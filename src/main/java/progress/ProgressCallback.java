package progress;

/**
 * The progress listener (ProgressListener) as the car-wash subscription screens name it: shown
 * while a subscription request runs.
 */
public interface ProgressCallback extends ProgressListener {
}
