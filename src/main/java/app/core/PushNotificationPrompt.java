package app.core;

import android.app.Activity;

/**
 * The in-app banner for a push message that arrives while the app is open. host is the activity
 * it shows on; tapping it (ClickDispatcher kind 3) opens the message's route there.
 */
public class PushNotificationPrompt {
    public final Activity host;

    public PushNotificationPrompt(Activity host) {
        this.host = host;
    }
}
