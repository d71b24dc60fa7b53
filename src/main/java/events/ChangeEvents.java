package events;

/**
 * Core events posted when a value the SDK's cached state depends on has changed since the last
 * launch: the app token, the OS version or the SDK version.
 */
public final class ChangeEvents {
    public static final CoreEvent TOKEN_CHANGED = new CoreEvent("token_changed") {
    };
    public static final CoreEvent OS_VERSION_CHANGED = new CoreEvent("os_version_changed") {
    };
    public static final CoreEvent SDK_VERSION_CHANGED = new CoreEvent("sdk_version_changed") {
    };

    private ChangeEvents() {
    }
}
