// Stand-in for the Android desugaring runtime (desugar_jdk_libs), which the app's build bundled and
// no library on this class path serves: its TimeZone lookup, as the desugared code calls it.
package j$.util;

import java.util.TimeZone;

public final class DesugarTimeZone {
    private DesugarTimeZone() {
    }

    public static TimeZone getTimeZone(String id) {
        return TimeZone.getTimeZone(id);
    }
}
