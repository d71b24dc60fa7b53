/*
 * Side effect for onEach in limitCrashFiles: when a pair has no starter file, its entry is deleted
 * recursively. It returns Unit, so every pair passes through unchanged for UnpairedFilter to drop.
 */
package app.crashes2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import kotlin.Pair;
import kotlin.Unit;

import java.io.File;

import kotlin.io.FilesKt;

public final class DeleteUnpaired extends Lambda implements Function1 {

  public static final DeleteUnpaired INSTANCE = new DeleteUnpaired(1);

  @Override
  public final Object invoke(Object p1) {
    Pair pair = (Pair) p1;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "$dstr$dir$starterFile");
    File file = (File) pair.getFirst();
    if (((File) pair.getSecond()) == null) {
      FilesKt.deleteRecursively(file);
    }
    return Unit.INSTANCE;
  }

  public DeleteUnpaired(int i) {
    super(i);
  }
}
