package sinks;

/**
 * Receives the log entries (user steps and the like) that a logger hands on; each sink keeps or
 * forwards them its own way.
 */
public interface LogSink {
    void addStep(Object step);
}
