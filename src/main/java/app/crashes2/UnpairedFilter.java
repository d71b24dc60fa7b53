package app.crashes2;

import bv.h_2;

import java.io.File;

import ov.k_2;

public final class UnpairedFilter extends k_2 implements nv.c_2 {

  public static final UnpairedFilter INSTANCE = new UnpairedFilter(1);

  /**
   * Returns true when the pair has no starter file. limitCrashFiles uses it as a filter predicate.
   */
  @Override
  public final Object e(Object p1) {
    h_2 pair = (h_2) p1;
    wu.b_2.i("$dstr$_u24__u24$starterFile", pair);
    return ((File) pair.b) == null;
  }

  public UnpairedFilter(int i) {
    super(i);
  }
}
