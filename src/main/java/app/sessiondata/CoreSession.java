package app.sessiondata;

import session.Session;

/**
 * A session of the SDK core: its id, the app and OS it ran on, when it started and whose device
 * it was.
 */
public final class CoreSession implements Session {
    /** The app version and the OS of a session. */
    public static final class AppInfo {
        public final String appVersion;
        public final String os;

        public AppInfo(String appVersion, String os) {
            this.appVersion = appVersion;
            this.os = os;
        }
    }

    /** The device's SDK identity. */
    public static final class Identity {
        public final String uuid;

        public Identity(String uuid) {
            this.uuid = uuid;
        }
    }

    public final String id;
    public final AppInfo appInfo;
    public final FilterClickListener startTime;
    public final Identity identity;

    public CoreSession(String id, AppInfo appInfo, FilterClickListener startTime, Identity identity) {
        this.id = id;
        this.appInfo = appInfo;
        this.startTime = startTime;
        this.identity = identity;
    }

    @Override
    public String getId() {
        return id;
    }
}
