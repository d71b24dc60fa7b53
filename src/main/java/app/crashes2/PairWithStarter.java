/*
 * First step of limitCrashFiles: pairs each listed entry with the starter file that pathHelper
 * finds for it. A null second value marks the entry as unpaired for the later steps.
 */
package app.crashes2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import kotlin.Pair;

import java.io.File;


public final class PairWithStarter extends Lambda implements Function1 {

  public static final PairWithStarter INSTANCE = new PairWithStarter(1);

  @Override
  public final Object invoke(Object p1) {
    File file = (File) p1;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "it");
    File file1 = CrashFileManager.pathHelper.getStarterFile(file);
    return new Pair(file, file1);
  }

  public PairWithStarter(int i) {
    super(i);
  }
}
