package state

import java.util.LinkedList

/**
 * Reads a state's console log lines into a list that more lines can be added to: a copy of the
 * state's list, or null when the state holds none. Called by com.bumptech.glide.e_2 under this name.
 */
object ConsoleLogParser {
  @JvmStatic
  fun parse(logs: List<*>?): LinkedList<Any?>? = if (logs == null) null else LinkedList<Any?>(logs)
}
