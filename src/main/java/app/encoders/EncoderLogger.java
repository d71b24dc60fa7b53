package app.encoders;

import android.content.Context;

import java.util.ArrayList;

import app.core3.FirelogCallback;
import app.core3.ResultCallback;
import app.task.MultiTypeHolder;

/**
 * Forwards each logging event of an encoder library to its senders: the Firelog sender when the
 * options turn Firelog on, else none.
 */
public final class EncoderLogger implements ResultCallback {
    public final ArrayList<ResultCallback> listeners = new ArrayList<>();

    public EncoderLogger(Context context, EncoderLoggingOptions options) {
        if (options.enableFirelog) {
            this.listeners.add(new FirelogCallback(context, options.firelogEventType));
        }
    }

    @Override
    public void onResult(MultiTypeHolder holder) {
        for (ResultCallback listener : this.listeners) {
            listener.onResult(holder);
        }
    }
}
