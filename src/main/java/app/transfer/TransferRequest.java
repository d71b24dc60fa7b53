package app.transfer;

import java.util.concurrent.CountDownLatch;

import app.errors.TransferException;

/**
 * A transfer handed to another thread. doneSignal opens once it has ended; failure then holds why
 * it failed, or null when it succeeded.
 */
public final class TransferRequest {
    public final CountDownLatch doneSignal = new CountDownLatch(1);
    public volatile TransferException failure;

    /** Ends the transfer: successfully when failure is null. */
    public void finish(TransferException failure) {
        this.failure = failure;
        doneSignal.countDown();
    }
}
