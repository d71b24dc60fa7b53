package mlkit;

import java.util.concurrent.ExecutorService;

import app.coroutines.launch.ForwardingExecutorService;

/**
 * An ExecutorService that hands every call to the executor it wraps (through
 * ForwardingExecutorService, which reads delegate), execute included.
 */
public class DelegatingExecutorService extends ForwardingExecutorService {
    public final ExecutorService delegate;

    public DelegatingExecutorService(ExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
