package crashmapping;

import java.util.LinkedHashMap;

import ibg.state.SessionRecord;

/**
 * Turns the device state a crash was reported with into the key-value map that crash events carry
 * to the crash listeners.
 */
public final class CrashStateMapper {
    public CrashStateMapper() {
    }

    public static LinkedHashMap toMap(SessionRecord record) {
        LinkedHashMap map = new LinkedHashMap();
        map.put("sdk_version", record.sdkVersion);
        map.put("app_version", record.appVersion);
        map.put("device", record.device);
        map.put("os", record.os);
        map.put("locale", record.locale);
        map.put("app_status", record.appStatus);
        map.put("current_view", record.currentView);
        map.put("duration", record.duration);
        map.put("reported_at", record.reportedAt);
        return map;
    }
}
