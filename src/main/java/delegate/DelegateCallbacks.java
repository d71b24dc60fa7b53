package delegate;

import load.LoadTarget;

/**
 * Asked to load the delegate's pending value for target; the outcome goes to callback (a false
 * result when there is nothing pending).
 */
public interface DelegateCallbacks {
    void onLoadData(LoadTarget target, Object callback);
}
