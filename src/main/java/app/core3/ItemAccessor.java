/*
 * Index-based accessor over a CompactHashMap, which is also passed to the superclass; the type
 * fixed at construction decides what slot i yields.
 */
package app.core3;

public final class ItemAccessor extends com.google.android.gms.internal.measurement.g3_2 {

    public final int type;

    public final CompactHashMap source;

    public ItemAccessor(CompactHashMap map, int i) {
        super(map);
        this.type = i;
        this.source = map;
    }

    // type 0 yields keys, 1 entries, anything else values
    @Override
    public final Object b(int i) {
        int type = this.type;
        CompactHashMap map = this.source;
        switch (type) {
            case 0:
                Object[] keys = map.table;
                // getClass() throws NullPointerException when the array is null.
                keys.getClass();
                return keys[i];
            case 1:
                return new CompactHashMapEntry(map, i);
            default:
                Object[] values = map.values;
                values.getClass();
                return values[i];
        }


    }
}
