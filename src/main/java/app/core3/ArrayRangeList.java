/*
 * A list view over a shared Object array that reads every second slot from offset onward, with
 * length elements.
 */
package app.core3;

import jobs.IndexChecks;

public final class ArrayRangeList extends ActivityResultCallback {
    public final transient Object[] elements;
    public final transient int length;
    public final transient int offset;

    public ArrayRangeList(int offset, int length, Object[] elements) {
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, this.length);
        // Entries are stored in pairs, so each element sits two slots apart.
        Object obj = this.elements[this.offset + index + index];
        // Touching the element makes a null slot throw NullPointerException here rather than be
        // returned; e.g. offset 3, index 2 reads slot 3 + 2 + 2 = 7.
        obj.getClass();
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
