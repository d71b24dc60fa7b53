package app.migration;

import java.io.File;

import app.anr.BgAnrFileFilter;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Stages of the background ANR migration over crash session directories. Kind 4 keeps the session
 * directories that hold a bg_anr directory; kind 5 maps a session directory to a Pair of the
 * directory and its session start time (from the "<time>-sst" file in its bg_anr directory, null
 * when there is none or it can't be read). Any other kind keeps its argument as it is.
 */
public final class AnrIdMapper extends Lambda implements Function1 {
    public final int kind;
    /** The migrator that runs these stages. */
    public final Object migrator;

    public AnrIdMapper(int kind, Object migrator) {
        super(1);
        this.kind = kind;
        this.migrator = migrator;
    }

    @Override
    public final Object invoke(Object dir) {
        File sessionDir = (File) dir;
        switch (kind) {
            case 4:
                return bgAnrDir(sessionDir) != null;
            case 5:
                return new Pair(sessionDir, startTime(sessionDir));
            default:
                return sessionDir;
        }
    }

    private static File bgAnrDir(File sessionDir) {
        File[] dirs = sessionDir.listFiles(new BgAnrFileFilter(2));
        return (dirs == null || dirs.length == 0) ? null : dirs[0];
    }

    private static Long startTime(File sessionDir) {
        File dir = bgAnrDir(sessionDir);
        if (dir == null) {
            return null;
        }
        File[] files = dir.listFiles(new BgAnrFileFilter(3));
        if (files == null || files.length == 0) {
            return null;
        }
        return StringsKt.toLongOrNull(StringsKt.substringBefore(files[0].getName(), "-sst", files[0].getName()));
    }
}
