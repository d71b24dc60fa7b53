/*
 * Locates the background ANR directory of the current crash session and clears it on flush.
 * getDirectory gives null when the parent has no current crashes directory; otherwise it resolves
 * a directory under it through the shared FILE_HELPER. BgAnrPlugin uses the same FILE_HELPER to
 * create a session's baseline file.
 */
package app.anr;

import java.io.File;

import app.crashes2.CrashFileManager;
import app.crashes2.CrashTarget;
import app.crashfiles.CrashTargetProvider;
import app.files.FileHelper;
import app.migration.DirectoryCleaner;

public final class SessionDirProvider implements CrashTarget {
	public static final FileHelper FILE_HELPER;
	public final CrashTargetProvider parentDir;

	public SessionDirProvider(final CrashTargetProvider crashTargetProvider) {
		this.parentDir = crashTargetProvider;
	}

	@Override
	public final File getDirectory() {
		final File fetchCrashesDir = ((CrashFileManager) parentDir).fetchCrashesDir();
		if (fetchCrashesDir == null) {
			return null;
		}
		return SessionDirProvider.FILE_HELPER.resolveDirectory(fetchCrashesDir);
	}

	@Override
	public final void flush() {
		DirectoryCleaner.clean(this);
	}

	static {
		FILE_HELPER = new FileHelper(24, 0);
	}
}
