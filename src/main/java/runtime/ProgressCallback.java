package runtime;

/**
 * Holds the latest value a callback reported (null until the first report), for the code that
 * started the walk to read afterwards.
 */
public final class ProgressCallback {
    public Object value;
}
