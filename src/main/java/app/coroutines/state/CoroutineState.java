/*
 * Three coroutine state markers; the Kotlin EnumEntries list of all constants is built once from
 * values() and cached.
 */
package app.coroutines.state;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CoroutineState {
  COROUTINE_SUSPENDED,

  UNDECIDED,

  RESUMED;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
