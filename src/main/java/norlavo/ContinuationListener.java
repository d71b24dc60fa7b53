package norlavo;

import java.util.concurrent.ExecutionException;

import model.BaseActivity;

/**
 * Where Session Replay logs are stored: storeLog says whether the log was written.
 */
public interface ContinuationListener {
    boolean storeLog(BaseActivity log) throws InterruptedException, ExecutionException;
}
