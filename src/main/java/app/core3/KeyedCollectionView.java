/*
 * A live Collection view of the values stored under one key of an owning multimap. Mode 0 serves
 * an LruContentCache owner and mode 1 a MultiMapOwner; each owner exposes a key-to-collection map
 * and a running total size. Reads first refresh the delegate from the owner's map. Writes forward
 * to the delegate and adjust the owner's total by the change in element count. They put the
 * delegate into the map when it gains its first element and drop the key once it is empty. Nested
 * views route this bookkeeping through their root parent view.
 */
package app.core3;

import app.maps.DelegateIterator;
import app.maps.MultiMapOwner;
import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

public abstract class KeyedCollectionView extends AbstractCollection {
  /**
   * Chooses which owner type each switch below casts to. The LruContentCache constructor sets 0
   * and the MultiMapOwner constructor sets 1, which the default branches serve.
   */
  public final int mode;
  public final Serializable owner;
  public final Object key;
  /**
   * The collection currently backing this view. When it is empty, a refresh may swap it for the
   * collection the owner's map holds under key.
   */
  public Collection delegate;
  public final KeyedCollectionView parentView;
  /**
   * The parent's delegate as captured at construction; it is null for a root view. If the parent
   * later holds a different collection, refreshing this view throws
   * ConcurrentModificationException.
   */
  public final Collection expectedDelegate;

  /**
   * Creates a mode 0 view over an LruContentCache; pass null as parentView for a root view.
   */
  public KeyedCollectionView(LruContentCache owner, Object key, Collection delegate, KeyedCollectionView parentView) {
    this.mode = 0;
    this.owner = owner;
    this.key = key;
    this.delegate = delegate;
    this.parentView = parentView;
    this.expectedDelegate = (parentView == null) ? null : parentView.delegate;
  }

  /**
   * Mode 1 counterpart of storeDelegateInCache. Only the root view writes its delegate into the
   * MultiMapOwner map under key, so a child forwards the call upward.
   */
  public final void putDelegate() {
    KeyedCollectionView parent = parentView;
    if (parent != null) {
      parent.putDelegate();
      return;
    }
    ((MultiMapOwner) owner).map.put(key, delegate);
  }

  /**
   * Walks up to the root first. A root with an empty delegate adopts whatever collection the
   * cache's map now holds under key, so an old empty view sees values another view added since. A
   * child then checks that its parent still uses the delegate it was built over.
   */
  public final void refreshDelegateFromCache() {
    KeyedCollectionView parent = parentView;
    if (parent != null) {
      parent.refreshDelegateFromCache();
      if (parent.delegate != expectedDelegate) throw new ConcurrentModificationException();
      return;
    }

    if (delegate.isEmpty()) {
      Collection newDelegate = (Collection) ((LruContentCache) owner).map.get(key);
      if (newDelegate != null) {
        delegate = newDelegate;
      }
    }
  }

  /**
   * The key is unmapped once the root's delegate is empty, so empty collections are not left in
   * the cache's map.
   */
  public final void removeFromCacheIfEmpty() {
    KeyedCollectionView parent = parentView;
    if (parent != null) {
      parent.removeFromCacheIfEmpty();
      return;
    }

    if (delegate.isEmpty()) {
      ((LruContentCache) owner).map.remove(key);
    }
  }

  /**
   * Registers the root delegate in the cache's map; the callers invoke it when a view goes from
   * empty to non-empty.
   */
  public final void storeDelegateInCache() {
    KeyedCollectionView parent = parentView;
    if (parent != null) {
      parent.storeDelegateInCache();
      return;
    }
    ((LruContentCache) owner).map.put(key, delegate);
  }

  @Override
  public final boolean add(Object element) {
    switch (mode) {
      case 0: {
        refreshDelegateFromCache();
        // Emptiness is read before the add, because an empty delegate may not be in the map yet
        // and must be stored once it holds an element. The owner total grows only when add returns
        // true, so a duplicate rejected by a set-backed delegate leaves it unchanged.
        boolean wasEmpty = delegate.isEmpty();

        boolean added = delegate.add(element);
        if (added) {
          ((LruContentCache) owner).size++;

          if (wasEmpty) {
            storeDelegateInCache();
          }
        }
        return added;
      }
      default: {
        refreshDelegateFromMap();
        boolean wasEmpty = delegate.isEmpty();
        boolean added = delegate.add(element);
        if (added) {
          ((MultiMapOwner) owner).size++;
          if (wasEmpty) {
            putDelegate();
          }
        }
        return added;
      }
    }
  }

  @Override
  public final boolean addAll(Collection elements) {
    // An empty argument returns false at once, before any refresh or size bookkeeping.
    if (elements.isEmpty())
    {
      return false;
    }

    switch (mode) {
        case 0: {
            LruContentCache cache = (LruContentCache) owner;
            // size() also refreshes the delegate, so no separate refresh call is needed. The owner
            // total changes by the delegate's growth: 2 elements plus 3 new ones gives 5, so the
            // total rises by 3.
            int sizeBefore = size();

            boolean changed = delegate.addAll(elements);
            if (changed) {
                int sizeAfter = delegate.size();
                cache.size = sizeAfter - sizeBefore + cache.size;
                if (sizeBefore == 0) {
                    storeDelegateInCache();
                }
            }
            return changed;
        }
        default: {
            int sizeBefore = size();

            boolean changed = delegate.addAll(elements);
            if (changed) {
                int sizeAfter = delegate.size();
                ((MultiMapOwner) owner).size += sizeAfter - sizeBefore;
                if (sizeBefore == 0) {
                    putDelegate();
                }
            }
            return changed;
        }
    }    
  }

  @Override
  public final void clear() {
    switch (mode) {
        case 0: {
            LruContentCache cache = (LruContentCache) owner;
            // Clearing an already empty view does nothing. Otherwise the owner total drops by the
            // cleared count and the key is removed from the map.
            int currentSize = size();
            if (currentSize != 0) {
                delegate.clear();
                cache.size -= currentSize;
                removeFromCacheIfEmpty();
            }
            break;
        }
        default: {
            int currentSize = size();

            if (currentSize != 0) {
                delegate.clear();
                ((MultiMapOwner) owner).size -= currentSize;
                removeDelegateIfEmpty();
            }
            break;
        }
    }
  }

  @Override
  public final boolean contains(Object element) {
    switch (mode) {
        case 0:
            refreshDelegateFromCache();
            return delegate.contains(element);
        default:
            refreshDelegateFromMap();
            return delegate.contains(element);
    }
  }

  @Override
  public final boolean containsAll(Collection elements) {
    switch (mode) {
        case 0:
            refreshDelegateFromCache();
            return delegate.containsAll(elements);
        default:
            refreshDelegateFromMap();
            return delegate.containsAll(elements);
    }
  }

  @Override
  public final boolean equals(Object other) {
    switch (mode) {
        case 0:
            // The same instance counts as equal without a refresh. Otherwise equality, like
            // hashCode below, follows the delegate's own rules.
            boolean isEqual = true;
            if (other != this) {
                refreshDelegateFromCache();
                isEqual = delegate.equals(other);
            }
            return isEqual;
        default:
            boolean isEqual2 = true;
            if (other != this) {
                refreshDelegateFromMap();
                isEqual2 = delegate.equals(other);
            }
            return isEqual2;
    }
  }

  @Override
  public final int hashCode() {
    switch (mode) {
        case 0:
            refreshDelegateFromCache();
            return delegate.hashCode();
        default:
            refreshDelegateFromMap();
            return delegate.hashCode();
    }
  }

  @Override
  public final Iterator iterator() {
    // Mode 0 returns a CollectionIterator and mode 1 a DelegateIterator, each built over this view
    // after a refresh.
    switch (mode) {
        case 0:
            refreshDelegateFromCache();
            return new CollectionIterator(this);
        default:
            refreshDelegateFromMap();
            return new DelegateIterator(this);
    }
  }

  @Override
  public final boolean remove(Object element) {
    switch (mode) {
        case 0: {
            refreshDelegateFromCache();

            boolean removed = delegate.remove(element);
            // A successful removal lowers the owner total by one and unmaps the key if it took out
            // the last element.
            if (removed) {
                ((LruContentCache) owner).size--;
                removeFromCacheIfEmpty();
            }
            return removed;
        }
        default: {
            refreshDelegateFromMap();
            boolean removed = delegate.remove(element);
            if (removed) {
                ((MultiMapOwner) owner).size--;
                removeDelegateIfEmpty();
            }
            return removed;
        }
    }
  }

  @Override
  public final boolean removeAll(Collection elements) {
    if (elements.isEmpty())
    {
      return false;
    }

    switch (mode) {
        case 0: {
            LruContentCache cache = (LruContentCache) owner;
            int sizeBefore = size();

            boolean result = delegate.removeAll(elements);
            if (result) {
                int sizeAfter = delegate.size();
                // sizeAfter - sizeBefore is zero or negative here. For example, going from 5
                // elements to 2 subtracts 3 from the owner total.
                cache.size = sizeAfter - sizeBefore + cache.size;
                removeFromCacheIfEmpty();
            }
            return result;
        }
        default: {
            int sizeBefore = size();

            boolean result = delegate.removeAll(elements);
            if (result) {
                int sizeAfter = delegate.size();
                ((MultiMapOwner) owner).size += sizeAfter - sizeBefore;
                removeDelegateIfEmpty();
            }
            return result;
        }
    }

  }

  @Override
  public final boolean retainAll(Collection elements) {
        switch (mode) {
            case 0: {
                LruContentCache cache = (LruContentCache) owner;
                // getClass() throws NullPointerException for a null argument before the delegate
                // or the totals change. Unlike addAll and removeAll, an empty argument is not
                // short-circuited, so it empties the view.
                elements.getClass();
                int sizeBefore = size();

                boolean result = delegate.retainAll(elements);
                if (result) {
                    int sizeAfter = delegate.size();
                    cache.size = (sizeAfter - sizeBefore) + cache.size;
                    removeFromCacheIfEmpty();
                }
                return result;
            }
            default: {
                elements.getClass();
                int sizeBefore2 = size();
                boolean result2 = delegate.retainAll(elements);
                if (result2) {
                    int sizeAfter2 = delegate.size();
                    ((MultiMapOwner) owner).size += (sizeAfter2 - sizeBefore2);
                    removeDelegateIfEmpty();
                }
                return result2;
            }
        }
  }

  @Override
  public final String toString() {
    switch (mode) {
        case 0:
            refreshDelegateFromCache();
            return delegate.toString();
        default:
            refreshDelegateFromMap();
            return delegate.toString();
    }
  }
  
  @Override
  public final int size() {
    // Every call refreshes first, so an empty view reports the size of a collection another view
    // has since placed under the same key.
    switch (mode) {
        case 0:
            refreshDelegateFromCache();
            return delegate.size();
        default:
            refreshDelegateFromMap();
            return delegate.size();
    }
  }

  /**
   * Mode 1 counterpart of removeFromCacheIfEmpty, acting on the MultiMapOwner map.
   */
  public final void removeDelegateIfEmpty() {
    KeyedCollectionView parent2 = parentView;
    if (parent2 != null) {
      parent2.removeDelegateIfEmpty();
      return;
    }

    if (delegate.isEmpty()) {
      ((MultiMapOwner) owner).map.remove(key);
    }
  }

  /**
   * Mode 1 counterpart of refreshDelegateFromCache. It does the same root-first walk and parent
   * delegate check, but reads from the MultiMapOwner map.
   */
  public final void refreshDelegateFromMap() {
    KeyedCollectionView parent2 = parentView;
    if (parent2 != null) {
      parent2.refreshDelegateFromMap();
      if (parent2.delegate != expectedDelegate) throw new ConcurrentModificationException();
      return;
    }

    if (delegate.isEmpty()) {
      Collection newDelegate = (Collection) ((MultiMapOwner) owner).map.get(key);
      if (newDelegate != null) {
        delegate = newDelegate;
      }
    }
  }

  /**
   * Creates a mode 1 view over a MultiMapOwner. Apart from mode, it sets the same fields as the
   * cache constructor.
   */
  public KeyedCollectionView(MultiMapOwner owner, Object key, Collection delegate, KeyedCollectionView parentView) {
    this.mode = 1;
    this.owner = owner;
    this.key = key;
    this.delegate = delegate;
    this.parentView = parentView;
    this.expectedDelegate = (parentView == null) ? null : parentView.delegate;
  }
}
