/*
 * Stores distinct non-null objects in a power-of-two array. add hashes an object to its home slot
 * and walks forward to an equal entry or an empty slot. It doubles the table once size reaches
 * three quarters of capacity. shiftBack lowers size and keeps every remaining entry reachable from
 * its home slot.
 */
package app.reactive;

// Open-addressing hash set with linear probing
public final class ObjectHashSet {
   public int mask;
   public int size;
   public int threshold;
   public Object[] table;

   public ObjectHashSet() {
      // numberOfLeadingZeros(15) is 28, so capacity is 1 << 4 = 16, with mask 15 and threshold 12.
      int capacity = 1 << 32 - Integer.numberOfLeadingZeros(15);
      this.mask = capacity - 1;
      this.threshold = (int) (0.75F * capacity);
      this.table = new Object[capacity];
   }

   // Closes the gap left at the given slot by moving later entries of the probe chain back
   public final void shiftBack(int slot, int mask, Object[] keys) {
      --this.size;

      while (true) {
         int next = slot + 1;

         while (true) {
            next &= mask;
            Object key = keys[next];
            if (key == null) {
               keys[slot] = null;
               return;
            }

            // Same hash as add: multiply by a fixed constant, then fold the high 16 bits into the
            // low ones before masking.
            int hash = key.hashCode() * -1640531527;
            int home = (hash ^ hash >>> 16) & mask;
            // An entry moves into the gap only if its home slot lies outside the cyclic range
            // (slot, next]. For example, with slot 3 and next 5, an entry whose home is 2 moves,
            // and one whose home is 4 stays.
            if (slot <= next ? slot >= home || home > next : slot >= home && home > next) {
               keys[slot] = key;
               slot = next;
               break;
            }

            ++next;
         }
      }
   }

   public final void add(Object value) {
      Object[] table = this.table;
      int mask = this.mask;
      int hash = value.hashCode() * -1640531527;
      int slot = (hash ^ hash >>> 16) & mask;

      Object current;
      search: {
         current = table[slot];
         if (current != null) {
            if (current.equals(value)) {
               return;
            }

            do {
               ++slot;
               slot &= mask;
               current = table[slot];
               if (current == null) {
                  break search;
               }
            } while (!current.equals(value));

            return;
         }
      }

      table[slot] = value;
      int newSize = this.size + 1;
      this.size = newSize;
      if (newSize >= this.threshold) {
         Object[] oldTable = this.table;
         int index = oldTable.length;
         // For example, the 12th add at capacity 16 builds a 32-slot table with threshold 24.
         int newCapacity = index << 1;
         int newMask = newCapacity - 1;
         Object[] newTable = new Object[newCapacity];

         // Walks the old table backward, skipping empty slots, until all entries are reinserted;
         // no equality checks are needed because the entries are already distinct.
         for (int remaining = newSize; remaining != 0; --remaining) {
            do {
               --index;
               current = oldTable[index];
            } while (current == null);

            int entryHash = current.hashCode() * -1640531527;
            int target = (entryHash ^ entryHash >>> 16) & newMask;
            if (newTable[target] != null) {
               do {
                  ++target;
                  target &= newMask;
               } while (newTable[target] != null);
            }

            newTable[target] = oldTable[index];
         }

         this.mask = newMask;
         this.threshold = (int) (newCapacity * 0.75F);
         this.table = newTable;
      }
   }
}
