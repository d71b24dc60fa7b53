/*
 * Values view of an ImmutableMapBase. It is backed by a prepared value list: iteration and copying
 * delegate to that list, while the size comes from the map.
 */
package app.core3;

import app.coroutines.launch.ImmutableMapBase;

import java.util.Iterator;

public final class ImmutableMapValues extends AbstractImmutableSet {
  public final transient ImmutableMapBase map;
  public final transient ActivityResultCallback valueList;

  public ImmutableMapValues(ImmutableMapBase map, OnCreateAction valueList) {
      this.map = map;
      this.valueList = valueList;
  }

  @Override
  public final int copyInto(int offset, Object[] dst) {
    return valueList.copyInto(offset, dst);
  }

  @Override
  public final boolean contains(Object object) {
    // Linear scan with null-aware equality, so contains(null) is true when any value is null.
    for (Iterator it = valueList.listIterator(0); it.hasNext(); ) {
      Object value = it.next();
      if (object == null ? value == null : object.equals(value)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final Iterator iterator() {
    return valueList.listIterator(0);
  }

  @Override
  public final int size() {
    return map.size();
  }

}
