package norlavo;

import app.functional.FunctionLambda;
import app.listeners.ContentClickListener;
import app.reactive.NullChecks;

public final class LogsFileMapper extends FunctionLambda implements ContentClickListener {

    /**
     * Stateless, so one shared instance serves all callers.
     */
    public static final LogsFileMapper INSTANCE = new LogsFileMapper(1);

    public LogsFileMapper(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object input) {
        SessionFiles session = (SessionFiles) input;
        NullChecks.checkParameterIsNotNull("dir", session);
        return session.logsFile();
    }
}
