package app.repro.hangs;

/**
 * Says whether fatal hangs are to be detected and reported.
 */
public interface FatalHangsProvider extends FatalHangsSource {
    boolean isFatalHangsEnabled();
}
