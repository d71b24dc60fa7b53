package sinks;

/**
 * Where written bytes go.
 */
public interface ByteSink {
}
