package app.continuation;

/** A step that a Processor runs one after another (its listeners). */
public interface ContinuationListener {
}
