/*
 * Reports whether the system accessibility service is on and, when it is, sends a text
 * announcement through it. Both methods fetch the accessibility manager from the context held by
 * AppContextHolder, so while that context is null they report false or send nothing.
 */
package app.core3;

import android.content.Context;
import android.os.Build;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import app.reactive.NullChecks;
import app.settings2.AppContextHolder;

public abstract class AccessibilityHelper {

    public static final boolean isAccessibilityEnabled() {
        Context context = AppContextHolder.getContext();
        AccessibilityManager manager = (AccessibilityManager) (context != null ? context.getSystemService("accessibility") : null);
        // A missing context or manager counts as disabled rather than failing.
        return manager != null ? manager.isEnabled() : false;
    }

    public static final void announceForAccessibility(String message) {
        NullChecks.checkParameterNotNull("message", message);
        // The SDK level is used only as a gate: null means the device is below Jelly Bean or
        // accessibility is off, and then nothing is sent.
        Integer sdkVersion = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && isAccessibilityEnabled() ? Build.VERSION.SDK_INT : null;
        if (sdkVersion != null) {
            int sdkInt = sdkVersion;
            AccessibilityEvent event = AccessibilityEvent.obtain(16384);
            // A null event ends the call without sending anything.
            if (event == null) {
                return;
            }

            // The message becomes the event's text, the content the event carries to the service.
            event.getText().add(message);
            Context context = AppContextHolder.getContext();
            AccessibilityManager manager = (AccessibilityManager) (context != null ? context.getSystemService("accessibility") : null);
            if (manager != null) {
                manager.sendAccessibilityEvent(event);
            }
        }

    }
}
