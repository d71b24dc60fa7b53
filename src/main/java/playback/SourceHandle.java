package playback;

/**
 * A handle to a playback source that a kind-9 Dispatcher works for.
 */
public interface SourceHandle {
}
