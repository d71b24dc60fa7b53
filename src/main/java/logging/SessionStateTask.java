package logging;

import android.content.Context;

import app.core3.FirelogCallback;
import app.coroutines.launch.MlKitLoggingOptions;

/** The Firelog sender of a logger set up from MlKitLoggingOptions (used when Firelog is on). */
public final class SessionStateTask extends FirelogCallback {
    public SessionStateTask(Context context, MlKitLoggingOptions options) {
        super(context, options.firelogEventType);
    }
}
