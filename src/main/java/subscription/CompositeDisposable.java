/*
 * Gathers Disposables in a set and disposes all of them in one call, emptying the set as it goes.
 */
package subscription;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class CompositeDisposable implements Disposable {
    public final Set disposables;

    public CompositeDisposable() {
        // A set backed by ConcurrentHashMap lets add run while dispose iterates without a
        // ConcurrentModificationException, and adding the same instance twice keeps one entry.
        Set set = Collections.newSetFromMap(new ConcurrentHashMap<>());
        this.disposables = set;
    }

    public final void add(Disposable disposable) {
        this.disposables.add(disposable);
    }

    @Override
    public final void dispose() {
        Set set = this.disposables;
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            ((Disposable) iterator.next()).dispose();
            // Each member is removed only after it has been disposed.
            iterator.remove();
        }
    }
}
