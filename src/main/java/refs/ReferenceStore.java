package refs;

import java.lang.ref.Reference;
import java.util.Arrays;

/**
 * The references a cache holds to its entries; a reference whose referent was collected is
 * removed when its queue hands it back.
 */
public final class ReferenceStore {
    private Reference[] references;
    private int size;

    public ReferenceStore(Reference[] references) {
        this.references = references;
    }

    public synchronized void addReference(Reference reference) {
        if (size == references.length) {
            references = Arrays.copyOf(references, Math.max(16, size * 2));
        }
        references[size++] = reference;
    }

    public synchronized void removeReference(Reference reference) {
        for (int i = 0; i < size; i++) {
            if (references[i] == reference) {
                System.arraycopy(references, i + 1, references, i, size - i - 1);
                references[--size] = null;
                return;
            }
        }
    }
}
