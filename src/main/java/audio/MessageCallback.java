package audio;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * An executor that runs each task on its handler's thread (used for spatializer state callbacks,
 * kind 1).
 */
public final class MessageCallback implements Executor {
    public final int kind;
    public final Handler handler;

    public MessageCallback(int kind, Handler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
