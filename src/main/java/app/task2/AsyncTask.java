package app.task2;

/**
 * A unit of work handed to a background executor.
 */
public interface AsyncTask extends Runnable {
}
