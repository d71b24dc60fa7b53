/*
 * Predicate for filterNot in limitCrashFiles: it returns true when the starter file is null, so
 * unpaired entries are removed, after DeleteUnpaired has already deleted them.
 */
package app.crashes2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import kotlin.Pair;

import java.io.File;


public final class UnpairedFilter extends Lambda implements Function1 {

  public static final UnpairedFilter INSTANCE = new UnpairedFilter(1);

  @Override
  public final Object invoke(Object p1) {
    Pair pair = (Pair) p1;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "$dstr$_u24__u24$starterFile");
    return ((File) pair.getSecond()) == null;
  }

  public UnpairedFilter(int i) {
    super(i);
  }
}
