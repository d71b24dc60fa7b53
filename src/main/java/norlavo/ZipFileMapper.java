/*
 * Singleton one-argument function that maps a SessionFiles to its screenshots-cp.zip path, for use
 * as a file picker with buildRequest; it only builds the path and does not check that the archive
 * exists.
 */
package norlavo;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ZipFileMapper extends Lambda implements Function1 {

    public static final ZipFileMapper INSTANCE = new ZipFileMapper(1);

    public ZipFileMapper(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object input) {
        SessionFiles session = (SessionFiles) input;
        Intrinsics.checkNotNullParameter(session, "dir");
        return session.screenshotsZip();
    }
}
