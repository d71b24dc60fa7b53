package app.coroutines.state;

import app.core3.j1_2;

public enum CoroutineState {
  COROUTINE_SUSPENDED,

  UNDECIDED,

  RESUMED;

  /**
   * Built once from values(), so the entries follow declaration order.
   */
  private static final iv.a_2 $ENTRIES = j1_2.a(values());

  public static iv.a_2 getEntries() {
    return $ENTRIES;
  }
}
