package time;

/**
 * The clock that settings parsing is handed, so that expiry times can be worked out against it.
 */
public interface TimeProvider {
}
