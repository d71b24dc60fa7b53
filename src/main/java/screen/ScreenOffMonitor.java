package screen;

/**
 * Watches for the screen turning off while a session runs.
 */
public interface ScreenOffMonitor {
}
