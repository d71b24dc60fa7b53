package app.crashes2;

import bv.h_2;

import java.io.File;

import ov.k_2;

public final class PairDirectory extends k_2 implements nv.c_2 {

  public static final PairDirectory INSTANCE = new PairDirectory(1);

  /**
   * Drops the starter file and keeps only the directory from the pair.
   */
  @Override
  public final Object e(Object p1) {
    h_2 pair = (h_2) p1;
    wu.b_2.i("$dstr$dir$_u24__u24", pair);
    return (File) pair.a;
  }

  public PairDirectory(int i) {
    super(i);
  }
}
