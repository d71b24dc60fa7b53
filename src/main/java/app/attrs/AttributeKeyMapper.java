/*
 * Maps objects to string keys for an EntityAdapter, choosing behaviour by the type fixed at
 * construction. getMappings returns KeyMaps.forType(type). keyOf casts its argument to the class
 * that type implies and derives a key from it.
 */
package app.attrs;

import adapters.EntityAdapter;

import items.KeyedItem;
import items.NumberedItem;

import java.util.Map;

import keymaps.KeyMaps;

import records.AttributesRecord;

public final class AttributeKeyMapper extends EntityAdapter {
    /**
     * Types 0 to 2 read KeyedItem.key, 3 uses NumberedItem.number, and any other value, including
     * the no-argument default of 8, returns the constant attrs.
     */
    public final int type;

    /**
     * Passes 2 to the superclass and fixes type at 8, which keyOf handles in its default branch.
     */
    public AttributeKeyMapper() {
        super(2);
        this.type = 8;
    }

    public AttributeKeyMapper(int type) {
        super(3);
        this.type = type;
    }

    /**
     * flags is accepted but not stored, so this behaves like the one-argument constructor.
     */
    public AttributeKeyMapper(int type, int flags) {
        super(3);
        this.type = type;
    }

    @Override
    public Map getMappings() {
        return KeyMaps.forType(this.type);
    }

    public String keyOf(Object o) {
        int currentType = this.type;
        // For types 0, 1 and 2 the inner switch repeats the outer one and every case reads
        // item.key, so all three return the same field.
        switch(currentType) {
            case 0:
                {
                    KeyedItem item = (KeyedItem) o;
                    String key;
                    switch (currentType) {
                        case 0:
                            key = item.key;
                            break;
                        case 1:
                            key = item.key;
                            break;
                        default:
                            key = item.key;
                            break;
                    }
                    return key;
                }
            case 1:
                {
                    KeyedItem item = (KeyedItem) o;
                    String key;
                    switch (currentType) {
                        case 0:
                            key = item.key;
                            break;
                        case 1:
                            key = item.key;
                            break;
                        default:
                            key = item.key;
                            break;
                    }
                    return key;
                }
            case 2:
                {
                    KeyedItem item = (KeyedItem) o;
                    String key;
                    switch (currentType) {
                        case 0:
                            key = item.key;
                            break;
                        case 1:
                            key = item.key;
                            break;
                        default:
                            key = item.key;
                            break;
                    }
                    return key;
                }
            case 3:
                // The number is rendered as decimal text; for example, 42 gives "42".
                NumberedItem numberedItem = (NumberedItem) o;
                {
                    return String.valueOf(numberedItem.number);

                }
            default:
                {
                    // The cast still runs, so a non-null argument of another class throws
                    // ClassCastException even though the result is always attrs.
                    AttributesRecord attributesRecord = (AttributesRecord) o;
                    return "attrs";
                }
        }

    }
}
