/*
 * Passed to File.listFiles. Kind 0 is used when cleansing and kind 1 when listing, and the other
 * kinds are used with a NorlaVoDirectory. When the compared name is null, areEqual is false for
 * every file, so nothing is rejected.
 */
package app.crashes2;

import java.io.File;
import java.io.FileFilter;

import norlavo.NorlaVoDirectory;

/**
 * Rejects the file whose name matches the owner's excluded name. Kinds 0 and 1 expect a
 * CrashFileManager, and other kinds expect a NorlaVoDirectory.
 */
public final class NameFilter implements FileFilter {

  public final int kind;

  public final Object owner;

  public NameFilter(int i, Object o) {
    this.kind = i;
    this.owner = o;
  }

  @Override 
  public final boolean accept(File p1) {
    int i = this.kind;
    Object obj = this.owner;
    switch (i) {
      case 0:
        CrashFileManager manager = (CrashFileManager) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manager, "$this_runCatching");
        return !kotlin.jvm.internal.Intrinsics.areEqual(p1.getName(), manager.excludedName);
      case 1:
        CrashFileManager manager1 = (CrashFileManager) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manager1, "$this_runCatching");
        return !kotlin.jvm.internal.Intrinsics.areEqual(p1.getName(), manager1.excludedName);
      default:
        NorlaVoDirectory directory = (NorlaVoDirectory) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(directory, "this$0");
        return !kotlin.jvm.internal.Intrinsics.areEqual(p1.getName(), directory.directoryName);
    }
  }
}
