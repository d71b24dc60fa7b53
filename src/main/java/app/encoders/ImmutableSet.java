/*
 * Gives an abstract set the Set contract's equality and hash code, so it compares equal to any Set
 * holding the same elements, whatever that set's class.
 */
package app.encoders;

import java.util.Iterator;
import java.util.Set;
import app.encoders.p9_2;

public abstract class ImmutableSet extends p9_2 implements Set {
  public transient ImmutableList asList;

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof Set) {
      Set that = (Set) object;
      // With equal sizes, containment in one direction proves equality; containsAll may throw for
      // elements it cannot compare, and that counts as unequal.
      try {
        if (size() == that.size() && containsAll(that)) {
          return true;
        }
      } catch (NullPointerException | ClassCastException e) {
        // elements that cannot be compared make the sets unequal
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 0;
    for (Iterator it = this.iterator(); it.hasNext(); ) {
      Object e = it.next();
      // The hash is a plain sum with nulls counted as 0, so it does not depend on iteration order.
      h += e != null ? e.hashCode() : 0;
    }
    return h;
  }
}
