/*
 * A ListIterator over the list behind a DirectoryCallbacks view, built on CollectionIterator. Each
 * operation first calls refreshIterator and then forwards to the wrapped list iterator. add also
 * raises the owning store's size count and, when the view held nothing before, calls
 * storeDelegateInCache on the view.
 */
package app.core3;

import java.util.List;
import java.util.ListIterator;

public final class CollectionListIterator extends CollectionIterator implements ListIterator {
    public final DirectoryCallbacks owner;

    public CollectionListIterator(DirectoryCallbacks view) {
        super(view);
        this.owner = view;
    }

    /**
     * Starts the wrapped iterator at the given index of the view's delegate, which must be a List
     * or this cast fails.
     */
    public CollectionListIterator(DirectoryCallbacks view, int index) {
        super(view, ((List)view.delegate).listIterator(index));
        this.owner = view;
    }

    @Override
    public final void add(Object element) {
        DirectoryCallbacks view = this.owner;
        // Emptiness is read before refreshing and adding, because after the add the view holds the
        // new element. This captured value is what triggers storeDelegateInCache.
        boolean wasEmpty = view.isEmpty();
        this.refreshIterator();
        ((ListIterator)this.delegateIterator).add(element);
        // The store's count is kept by hand beside the list, so every insertion made through this
        // iterator must bump it once.
        ++view.store.size;
        if (wasEmpty) {
            view.storeDelegateInCache();
        }
    }

    @Override
    public final boolean hasPrevious() {
        this.refreshIterator();
        return ((ListIterator)this.delegateIterator).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        this.refreshIterator();
        return ((ListIterator)this.delegateIterator).nextIndex();
    }

    @Override
    public final Object previous() {
        this.refreshIterator();
        return ((ListIterator)this.delegateIterator).previous();
    }

    @Override
    public final int previousIndex() {
        this.refreshIterator();
        return ((ListIterator)this.delegateIterator).previousIndex();
    }

    @Override
    public final void set(Object element) {
        this.refreshIterator();
        ((ListIterator)this.delegateIterator).set(element);
    }
}
