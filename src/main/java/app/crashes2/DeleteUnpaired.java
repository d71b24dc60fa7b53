package app.crashes2;

import bv.h_2;
import bv.p_2;

import java.io.File;

import mv.j_2;
import ov.k_2;

public final class DeleteUnpaired extends k_2 implements nv.c_2 {

  public static final DeleteUnpaired INSTANCE = new DeleteUnpaired(1);

  /**
   * When the pair has no starter file, this passes the directory to j_2.b. It always returns
   * p_2.a, so it can serve as a per-item action.
   */
  @Override
  public final Object e(Object p1) {
    h_2 pair = (h_2) p1;
    wu.b_2.i("$dstr$dir$starterFile", pair);
    File file = (File) pair.a;
    if (((File) pair.b) == null) {
      j_2.b(file);
    }
    return p_2.a;
  }

  public DeleteUnpaired(int i) {
    super(i);
  }
}
