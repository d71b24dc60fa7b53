package capture;

import java.util.concurrent.CancellationException;

/**
 * A model task was cancelled while its work was running.
 */
public final class CancellationWrapper extends CancellationException {
    public CancellationWrapper(String message) {
        super(message);
    }
}
