package app.logs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The user events the app logged through the SDK in this run of the app, oldest first, for the
 * next report. The activity tracker clears it when the app's last activity is destroyed.
 */
public final class UserEventLog {
    private static final UserEventLog INSTANCE = new UserEventLog();

    public final List<Object> events = Collections.synchronizedList(new ArrayList<>());

    private UserEventLog() {
    }

    public static UserEventLog getInstance() {
        return INSTANCE;
    }
}
