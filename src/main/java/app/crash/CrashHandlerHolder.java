/*
 * Exposes one shared CrashCallback instance through the static INSTANCE field.
 */
package app.crash;

import app.lifecycle.CrashCallback;

public final class CrashHandlerHolder implements CrashCallback {
    public static final CrashHandlerHolder INSTANCE = new CrashHandlerHolder();
}
