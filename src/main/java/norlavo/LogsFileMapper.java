/*
 * Singleton one-argument function that maps a SessionFiles to its logs-cp.txt path, for use as a
 * file picker with buildRequest; it only builds the path and never checks that the file exists.
 */
package norlavo;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class LogsFileMapper extends Lambda implements Function1 {

    public static final LogsFileMapper INSTANCE = new LogsFileMapper(1);

    public LogsFileMapper(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object input) {
        SessionFiles session = (SessionFiles) input;
        Intrinsics.checkNotNullParameter(session, "dir");
        return session.logsFile();
    }
}
