package norlavo;

import app.functional.FunctionLambda;
import app.listeners.ContentClickListener;
import app.reactive.NullChecks;

public final class ZipFileMapper extends FunctionLambda implements ContentClickListener {

    /**
     * Stateless, so one shared instance serves all callers.
     */
    public static final ZipFileMapper INSTANCE = new ZipFileMapper(1);

    public ZipFileMapper(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object input) {
        SessionFiles session = (SessionFiles) input;
        NullChecks.checkParameterIsNotNull("dir", session);
        return session.screenshotsZip();
    }
}
