package loading;

import app.task3.ErrorHandler;
import delegate.DelegateValue;

/**
 * The loader delegate helpers use when none is given: hands the value's data straight to the
 * target and reports success (TRUE) to the callback; a target that cannot take data gets FALSE.
 */
public final class DefaultLoader {
    public static final DefaultLoader INSTANCE = new DefaultLoader();

    private DefaultLoader() {
    }

    public void load(Object target, DelegateValue value, boolean flag, ErrorHandler callback) {
        if (!(target instanceof LoadPayload)) {
            callback.onResult(Boolean.FALSE);
            return;
        }
        LoadPayload payload = (LoadPayload) target;
        payload.data = value.data;
        payload.refreshed = flag;
        callback.onResult(Boolean.TRUE);
    }
}
