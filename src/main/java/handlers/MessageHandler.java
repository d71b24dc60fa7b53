package handlers;

import android.os.Handler;
import android.os.Looper;

/**
 * The image loader's handler on the main thread: the reference-queue cleanup thread posts each
 * collected request to it as message 3. It is android.os.Handler on the given looper.
 */
public class MessageHandler extends Handler {
    public MessageHandler(Looper looper) {
        super(looper);
    }
}
