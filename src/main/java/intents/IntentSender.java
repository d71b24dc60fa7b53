package intents;

import android.content.Intent;

/** Sends an intent once the task it waited for has completed. */
public interface IntentSender {
    void send(Intent intent);
}
