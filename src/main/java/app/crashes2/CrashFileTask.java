/*
 * Callable run on the manager's executor, with kind selecting the work. Kind 0 resolves
 * excludedName inside the base directory. Every other kind lists the crashes directory without the
 * excluded entry, prunes the listing through limitCrashFiles, and turns a missing directory, a
 * null listing or any thrown error into an empty list, so callers always get a non-null List.
 */
package app.crashes2;

import kotlin.Result.Failure;

import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

public final class CrashFileTask implements Callable {

  public final int kind;

  public final CrashFileManager owner;

  public CrashFileTask(CrashFileManager manager, int i) {
    this.kind = i;
    this.owner = manager;
  }

  @Override
  public final Object call() {
    Object list = null;
    CrashFileManager manager = this.owner;
    // Reads the base directory instead of getDirectory, so the result sits beside the crashes
    // directory and not inside it.
    switch (this.kind) {
      case 0:
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manager, "this$0");
        String str = manager.excludedName;
        if (str != null) {
          File file = (File) manager.lazyDirectory.getValue();
          if (file != null) {
            return CrashFileManager.pathHelper.resolveChild(file, str);
          }
        }
        return null;
      default:
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manager, "this$0");
        Object obj2;
        try {
          File file2 = manager.getDirectory();
          // A directory that does not exist leaves list null, which ends as the empty list below.
          if (file2 != null && file2.exists()) {
            list = file2;
          }
          if (list != null) {
            File[] fileArr = ((File) list)
              .listFiles(new NameFilter(1, manager));
            if (fileArr != null) {
              list = CrashFileManager.limitCrashFiles(ArraysKt.toList(fileArr));
            } else {
              list = null;
            }
          } else {
            list = null;
          }
          obj2 = list;
        } catch (Throwable throwable) {
          obj2 = ResultKt.createFailure(throwable);
        }
        // Errors raised during pruning, including failed deletions, become null here and then an
        // empty list.
        if (obj2 instanceof Failure) {
          obj2 = null;
        }
        List obj = (List) obj2;
        if (obj == null) {
          obj = EmptyList.INSTANCE;
        }
        return obj;
    }
  }
}
