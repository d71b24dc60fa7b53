package tasks;

/**
 * The SDK's stream of work: the base type of its stream sources and operators (a source, or a
 * source moved to another scheduler), that callers subscribe to for the result.
 */
public abstract class Task {
}
