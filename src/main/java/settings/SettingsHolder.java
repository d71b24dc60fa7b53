package settings;

/**
 * The SDK's video-recording settings: config holds where the floating record button first
 * appears.
 */
public final class SettingsHolder {
    private static SettingsHolder instance;

    public final RecordingButtonConfig config = new RecordingButtonConfig();

    private SettingsHolder() {
    }

    public static synchronized SettingsHolder getInstance() {
        if (instance == null) {
            instance = new SettingsHolder();
        }
        return instance;
    }

    /** Where the record button starts; bottom right unless the app set another corner. */
    public static final class RecordingButtonConfig {
        public volatile RecordingButtonPosition position = RecordingButtonPosition.BOTTOM_RIGHT;
    }

    /** The screen corner the floating record button starts in. */
    public enum RecordingButtonPosition {
        BOTTOM_RIGHT,
        BOTTOM_LEFT,
        TOP_RIGHT,
        TOP_LEFT
    }

    /** The capture types the user can call up the SDK with: the invocation events that are set. */
    public app.invocation.InvocationType[] getCaptureTypes() {
        return app.invocation.InvocationSettings.getInstance().getInvocationEvents();
    }
}
