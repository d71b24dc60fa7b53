/*
 * Read-only List built on two calls a subclass supplies, size() and get(i); search, equality,
 * hashing, copying and iteration are all derived from them. The index-based add, addAll, remove
 * and set shown here always throw UnsupportedOperationException. listIterator checks the start
 * index and hands out wa_2 cursors, reusing one shared cursor for an empty list, while subList
 * returns this list, ab_2.e or an xa_2 slice depending on the range length.
 */
package app.encoders;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import app.encoders.ab_2;
import app.encoders.p9_2;
import app.encoders.u5_2;
import app.encoders.wa_2;
import app.encoders.xa_2;

public abstract class ImmutableList extends p9_2 implements List, RandomAccess {
  /**
   * Shared by every empty list, so iterating one allocates nothing; it is built over ab_2.e at
   * position 0.
   */
  public static final wa_2 EMPTY_LIST_ITERATOR = new wa_2(ab_2.e, 0);

  @Override
  public final void add(int index, Object element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean addAll(int index, Collection c) {
    throw new UnsupportedOperationException();
  }

  // Copies the elements into dst and returns how many were written.
  @Override
  public int b(Object[] dst) {
    // dst must have at least size() slots; the elements land in dst[0] onward, so a 3-element list
    // fills dst[0..2] and returns 3.
    int size = size();
    for (int i = 0; i < size; i++) {
      dst[i] = get(i);
    }
    return size;
  }

  @Override
  public final boolean contains(Object object) {
    return indexOf(object) >= 0;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Only another List can be equal, so a Set with the same elements still compares false.
    if (!(obj instanceof List)) {
      return false;
    }

    List that = (List) obj;

    int size = size();
    if (size != that.size()) {
      return false;
    }

    // When the other list has cheap indexed access, both lists are compared by index; otherwise
    // both are walked with iterators, so a linked list is not read by repeated get(i).
    if (that instanceof RandomAccess) {
      for (int i = 0; i < size; i++) {
        Object o1 = get(i);
        Object o2 = that.get(i);
        // A pair matches when it is the same reference or o1.equals(o2) holds; a null o1 facing a
        // non-null o2 is a mismatch.
        if (o1 != o2 && (o1 == null || !o1.equals(o2))) {
          return false;
        }
      }
      return true;
    } else {
      u5_2 it1 = listIterator(0);
      Iterator it2 = that.iterator();
      while (it1.hasNext()) {
        // The sizes already matched, so these checks only matter if the other list's iterator
        // yields a different count than its size() reported.
        if (!it2.hasNext()) {
          return false;
        }
        Object o1 = it1.next();
        Object o2 = it2.next();
        if (o1 != o2 && (o1 == null || !o1.equals(o2))) {
          return false;
        }
      }
      return !it2.hasNext();
    }
  }

  @Override
  public final int hashCode() {
    int hashCode = 1;
    int size = size();
    for (int i = 0; i < size; i++) {
      // This is the List.hashCode formula: elements with hashes 5 and 7 give 31 * (31 * 1 + 5) + 7
      // = 1123.
      hashCode = 31 * hashCode + get(i).hashCode();
    }
    return hashCode;
  }

  @Override
  public final int indexOf(Object object) {
    // Null is reported absent without scanning, so contains(null) is false.
    if (object == null) {
      return -1;
    }
    int size = size();
    for (int i = 0; i < size; i++) {
      if (object.equals(get(i))) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public final Iterator iterator() {
    return listIterator(0);
  }

  @Override
  public final int lastIndexOf(Object o) {
    if (o == null) {
      return -1;
    }
    // Scanning from the end makes the last matching index win.
    for (int i = size() - 1; i >= 0; i--) {
      if (o.equals(get(i))) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public final ListIterator listIterator() {
    return listIterator(0);
  }

  @Override
  public final Object remove(int index) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Object set(int index, Object element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public ImmutableList subList(int fromIndex, int toIndex) {
    y0.f1_2.C(fromIndex, toIndex, size());
    int length = toIndex - fromIndex;
    // A range covering the whole list, such as subList(0, size()), returns this list itself.
    if (length == size()) {
      return this;
    }
    switch (length) {
      case 0:
        return ab_2.e;
      default:
        // xa_2 receives the start offset and the length, not the end index: subList(2, 5) on a
        // 10-element list gives xa_2(this, 2, 3).
        return new xa_2(this, fromIndex, length);
    }
  }

  @Override
  public final wa_2 listIterator(int index) {
    int size = size();
    // An index equal to size is allowed and puts the cursor after the last element.
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(y0.f1_2.E(index, size, "index"));
    }
    if (isEmpty()) {
      return EMPTY_LIST_ITERATOR;
    } else {
      return new wa_2(this, index);
    }
  }
}
