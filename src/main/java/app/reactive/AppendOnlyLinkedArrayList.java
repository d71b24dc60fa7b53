package app.reactive;

/**
 * The bundled RxJava's AppendOnlyLinkedArrayList. Items go into arrays of {@link #capacity}
 * slots; the extra last slot of each array links the next one. {@link #head} is the head array.
 */
public final class AppendOnlyLinkedArrayList {
    /** Slots per array. */
    public final int capacity;
    /** Next free slot of the tail array. */
    public int offset;
    /** The head array. */
    public Object head;
    /** The tail array. */
    public Object tail;

    /**
     * capacity slots per array; initialCapacity is the RxJava queue's starting size hint, which
     * the linked arrays do not need.
     */
    public AppendOnlyLinkedArrayList(int capacity, int initialCapacity) {
        this.capacity = capacity;
        Object[] head = new Object[capacity + 1];
        this.head = head;
        this.tail = head;
    }

    /** Appends value, starting a new linked array when the tail is full. */
    public final void add(Object value) {
        int capacity = this.capacity;
        int offset = this.offset;
        if (offset == capacity) {
            Object[] next = new Object[capacity + 1];
            ((Object[]) this.tail)[capacity] = next;
            this.tail = next;
            offset = 0;
        }
        ((Object[]) this.tail)[offset] = value;
        this.offset = offset + 1;
    }
}
