package options;

/**
 * Applies a set of options when run.
 */
public interface OptionsTask {
    void run();
}
