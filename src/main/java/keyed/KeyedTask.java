package keyed;

import java.util.Queue;

import app.exec.OrderedExecutor;

/**
 * One task of an OrderedExecutor key. Tasks of the same key share queue; when this one has run,
 * it hands the next queued task to the executor, or, with none left, drops the key so the next
 * task for it starts a new queue.
 */
public final class KeyedTask implements Runnable {
    public final OrderedExecutor executor;
    public final String key;
    public final Runnable runnable;
    public final Queue queue;

    public KeyedTask(OrderedExecutor executor, String key, Runnable runnable, Queue queue) {
        this.executor = executor;
        this.key = key;
        this.runnable = runnable;
        this.queue = queue;
    }

    @Override
    public final void run() {
        try {
            runnable.run();
        } finally {
            Runnable next;
            // The same lock OrderedExecutor.executeForKey appends under.
            synchronized ("OrderedExecutor") {
                next = (Runnable) queue.poll();
                if (next == null) {
                    executor.keyQueues.remove(key);
                }
            }
            if (next != null) {
                executor.execute(next);
            }
        }
    }
}
