package androidx.activity.result;

/**
 * Not an androidx class: the shrinker put the bundled RxJava's AppendOnlyLinkedArrayList under
 * this name. Items go into arrays of {@link #a} slots; the extra last slot of each array links
 * the next one. {@link #c} is the head array.
 */
public final class i_2 {
    /** Slots per array. */
    public final int a;
    /** Next free slot of the tail array. */
    public int b;
    /** The head array. */
    public Object c;
    /** The tail array. */
    public Object d;

    /**
     * capacity slots per array; initialCapacity is the RxJava queue's starting size hint, which
     * the linked arrays do not need.
     */
    public i_2(int capacity, int initialCapacity) {
        this.a = capacity;
        Object[] head = new Object[capacity + 1];
        this.c = head;
        this.d = head;
    }

    /** Appends value, starting a new linked array when the tail is full. */
    public final void a(Object value) {
        int capacity = this.a;
        int offset = this.b;
        if (offset == capacity) {
            Object[] next = new Object[capacity + 1];
            ((Object[]) this.d)[capacity] = next;
            this.d = next;
            offset = 0;
        }
        ((Object[]) this.d)[offset] = value;
        this.b = offset + 1;
    }
}
