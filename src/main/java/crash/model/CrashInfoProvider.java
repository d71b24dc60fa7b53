/*
 * Describes one recorded crash through a payload Dispatcher, a file resolved with a Context, and
 * its CrashType.
 */
package crash.model;

import android.content.Context;

import app.core.Dispatcher;

import java.io.File;

public interface CrashInfoProvider {
    Dispatcher getPayload();
    File getFile(Context context);
    CrashType getType();
}
