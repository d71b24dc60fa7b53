package app.ordering.options;

import java.lang.ref.WeakReference;

/**
 * A weakly held key of an identity map: get() is null once the key was collected.
 */
public final class ReferenceEntry extends WeakReference<Object> {
    public ReferenceEntry(Object referent) {
        super(referent);
    }
}
