/*
 * Executor that runs an Action through submit, wrapped in a FileOperation, and blocks the caller
 * until the result is ready.
 */
package app.exec;

import functions.Action;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import operations.FileOperation;
import app.reactive.NullChecks;

public class ResultExecutor extends NamedThreadPoolExecutor {
    public static final int $stable = 0;

    public ResultExecutor(String identifier, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(identifier, keepAliveTime, unit, workQueue, threadFactory);
        NullChecks.checkParameterNotNull("unit", unit);
        NullChecks.checkParameterNotNull("workQueue", workQueue);
        NullChecks.checkParameterNotNull("threadFactory", threadFactory);
    }

    public Object submitAndGet(Action action) {
        // Returns null when the task throws, the wait is interrupted or memory runs out. The first
        // two cases print their stack trace.
        try {
            // submit passes a FutureTask wrapping this FileOperation to execute, so subclass
            // execute hooks see that FutureTask.
            Future futureSubmit = submit(new FileOperation(3, action));
            return futureSubmit.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
            return null;
        } catch (InterruptedException e2) {
            e2.printStackTrace();
            return null;
        } catch (OutOfMemoryError e3) {
            return null;
        }
    }
}
