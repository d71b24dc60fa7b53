/*
 * A one-entry map built on ContinuationRunner. Its entries array holds the key at index 0 and the
 * value at index 1. get matches only that key, and the entry set, key set and values views all
 * wrap the same array, with size fixed at 1.
 */
package app.core3;

import app.coroutines.launch.ContinuationRunner;

public final class SingletonImmutableMap extends ContinuationRunner {
    public final transient Object[] entries;

    public SingletonImmutableMap(Object[] entries) {
        super(1);
        this.entries = entries;
    }

    @Override
    public final Object get(Object key) {
        Object val = null;
        // A null key returns null without touching the array, and so does any key not equal to the
        // stored one.
        if (key != null) {
            Object[] array = this.entries;
            Object entryKey = array[0];
            entryKey.getClass();
            if (entryKey.equals(key)) {
                val = array[1];
                val.getClass();
            }
        }
        if (val == null) return null;
        return val;
    }

    @Override
    public final OnCreateAction createValues() {
        return new OnCreateAction(1, 1, this.entries);
    }

    @Override
    public final InitialFetchAction createEntrySet() {
        Object[] objects = this.entries;
        return new InitialFetchAction(this, objects, 1);
    }

    @Override
    public final OptionClickListener createKeySet() {
        Object[] objects = this.entries;
        OnCreateAction object = new OnCreateAction(0, 1, objects);
        return new OptionClickListener(this, object);
    }

    @Override
    public final int size() { return 1; }
}
