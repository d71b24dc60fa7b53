package app.settings2;

/**
 * Holds the SDK's current life-cycle state; it reads NOT_BUILT until the SDK is built.
 */
public final class SdkStateHolder {
    private static SdkStateHolder instance;

    public volatile SdkState state = SdkState.NOT_BUILT;

    private SdkStateHolder() {
    }

    public static synchronized SdkStateHolder getInstance() {
        if (instance == null) {
            instance = new SdkStateHolder();
        }
        return instance;
    }

    public SdkState getState() {
        return state;
    }

    public void setState(SdkState state) {
        this.state = state;
    }
}
