/*
 * Growable object array that appends non-null values and copies its backing array before a write
 * when the array is marked shared. Both constructor modes start the same empty array of capacity
 * four.
 */
package app.core3;

import java.util.Arrays;

public abstract class ArrayBuilder {

    public Object[] elements;
    public int size;
    public boolean shared;

    public ArrayBuilder(int mode){
        switch (mode){
            default:
            case 0:
                elements = new Object[4];
                size = 0;
                break;
            case 1:
                elements = new Object[4];
                size = 0;
                break;
        }

    }
    public final void add(Object object){
        // getClass throws NullPointerException for a null argument, so nulls are rejected before
        // anything changes.
        object.getClass();
        ensureCapacity(size+1);
        elements[size++] = object;
    }

    public final void ensureCapacity(int minCapacity) {
        Object[] current = this.elements;
        int length = current.length;
        if (length < minCapacity) {
            // Grows by half plus one: length 4 becomes 7. If that is still short, capacity becomes
            // twice the highest power of two below minCapacity; for min 20, highestOneBit(19) is
            // 16, giving 32.
            int newCapacity = length + (length >> 1) + 1;
            if (newCapacity < minCapacity) {
                int highestOneBit = Integer.highestOneBit(minCapacity - 1);
                newCapacity = highestOneBit + highestOneBit;
            }
            // A sum past the int range wraps negative and is clamped to Integer.MAX_VALUE.
            if (newCapacity < 0) {
                newCapacity = Integer.MAX_VALUE;
            }
            this.elements = Arrays.copyOf(current, newCapacity);
            this.shared = false;
        } else if (!this.shared) {
        } else {
            // There is room but the array is shared, so it is cloned first and the shared copy is
            // left unchanged by later writes.
            this.elements = current.clone();
            this.shared = false;
        }
    }
}
