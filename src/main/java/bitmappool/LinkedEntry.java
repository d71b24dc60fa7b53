package bitmappool;

import java.util.ArrayList;

/**
 * One node of the grouped linked map: a key, the values stored under it, and the links of the
 * circular list. A new node links to itself; the node made with a null key is the list's head.
 */
public final class LinkedEntry {
    public final Object key;
    public ArrayList values;
    public LinkedEntry next;
    public LinkedEntry prev;

    public LinkedEntry(Poolable key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}
