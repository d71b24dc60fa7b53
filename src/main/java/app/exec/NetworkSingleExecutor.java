/*
 * Single-thread pool with an unbounded FIFO queue, a 15-second keep-alive and a
 * network-single-executor thread factory.
 */
package app.exec;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class NetworkSingleExecutor extends NamedThreadPoolExecutor {
    public NetworkSingleExecutor(String str) {
        super(str, 15L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory("network-single-executor"));
    }
}
