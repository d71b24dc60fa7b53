package app.crashes2;

import bv.h_2;

import java.io.File;

import ov.k_2;

/**
 * Maps a crash directory to a pair of itself and its starter file. The starter file may be null,
 * and later steps treat that pair as unpaired.
 */
public final class PairWithStarter extends k_2 implements nv.c_2 {

  public static final PairWithStarter INSTANCE = new PairWithStarter(1);

  @Override
  public final Object e(Object p1) {
    File file = (File) p1;
    wu.b_2.i("it", file);
    File file1 = CrashFileManager.pathHelper.getStarterFile(file);
    return new h_2(file, file1);
  }

  public PairWithStarter(int i) {
    super(i);
  }
}
