/*
 * Loads a serialized SessionRecord for a crash from disk. readCrashFile is static and tries a
 * primary file and then a fallback file derived from the given path, turning any read failure into
 * a null result. The instance only holds the crashes cache directory, crash cache and repro
 * screenshots directory passed to the constructor.
 */
package app.anr;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

import kotlin.jvm.internal.Intrinsics;
import crashcache.CrashCache;
import crashcache.CrashCacheImpl;
import crashes.CrashesCacheDir;
import app.common.ResultUtils;
import files.CrashFiles;
import platform.ReproScreenshotsDir;
import platform.ScreenshotsDir;
import ibg.state.SessionRecord;
import kotlin.io.CloseableKt;

public final class CrashFileReader {
    public final CrashesCacheDir crashesCacheDir;
    public final CrashCache crashCache;
    public final ScreenshotsDir reproScreenshotsDir;

    /**
     * crashesCacheDir and reproScreenshotsDir are null-checked and throw on null. crashCacheImpl
     * is stored without a check.
     */
    public CrashFileReader(
            CrashesCacheDir crashesCacheDir,
            CrashCacheImpl crashCacheImpl,
            ReproScreenshotsDir reproScreenshotsDir
    ) {
        Intrinsics.checkNotNullParameter(crashesCacheDir, "crashesCacheDir");
        Intrinsics.checkNotNullParameter(reproScreenshotsDir, "reproScreenshotsDir");
        this.crashesCacheDir = crashesCacheDir;
        this.crashCache = crashCacheImpl;
        this.reproScreenshotsDir = reproScreenshotsDir;
    }


    /**
     * Returns null when neither candidate file exists, when reading or deserializing throws, or
     * when the stored object isn't a SessionRecord, so callers never see an exception from here.
     */
    public static SessionRecord readCrashFile(File file) {
        File compressedCrashFile = CrashFiles.getPrimaryFile(file);
        SessionRecord crashFile = null;
        // The fallback file is consulted only when the primary file does not exist, not when the
        // primary fails to parse.
        if (!compressedCrashFile.exists()) {
            compressedCrashFile = null;
        }
        if (compressedCrashFile == null) {
            compressedCrashFile = CrashFiles.getFallbackFile(file);
            if (!compressedCrashFile.exists()) {
                compressedCrashFile = null;
            }
        }
        if (compressedCrashFile != null) {
            Object o;
            try {
                FileInputStream fileInputStream = new FileInputStream(compressedCrashFile);
                ObjectInputStream objectInputStream;
                try {
                    objectInputStream = new ObjectInputStream(fileInputStream);
                } catch (Throwable th) {
                    CloseableKt.closeFinally(fileInputStream, th);
                    throw th;
                }
                Object readObject;
                try {
                    readObject = objectInputStream.readObject();
                } catch (Throwable th) {
                    CloseableKt.closeFinally(objectInputStream, th);
                    throw th;
                }
                o = readObject instanceof SessionRecord ? readObject : null;
                // Closing the ObjectInputStream also closes the FileInputStream it wraps.
                CloseableKt.closeFinally(objectInputStream, null);
            } catch (Throwable th2) {
                o = ResultUtils.createFailure(th2);
            }
            // A Failure means an exception occurred, so crashFile stays null.
            if (!(o instanceof kotlin.Result.Failure)) {
                crashFile = (SessionRecord) o;
            }
        }
        return crashFile;
    }
}
