package app.settings2;

/**
 * Marks an activity that APM's UI traces and screen loading leave out (the SDK's own screens).
 */
public interface UntrackedActivity {
}
