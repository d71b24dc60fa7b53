/*
 * Last mapping step in limitCrashFiles: after sorting, it drops the starter file from each pair
 * and keeps only the entry directory returned to callers.
 */
package app.crashes2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import kotlin.Pair;

import java.io.File;


public final class PairDirectory extends Lambda implements Function1 {

  public static final PairDirectory INSTANCE = new PairDirectory(1);

  @Override
  public final Object invoke(Object p1) {
    Pair pair = (Pair) p1;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "$dstr$dir$_u24__u24");
    return (File) pair.getFirst();
  }

  public PairDirectory(int i) {
    super(i);
  }
}
