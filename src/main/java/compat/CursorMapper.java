/*
 * Implements TaskResult in two ways. apply drains a cursor into the caller's map, keyed by the id
 * in column 0. The Set constructor instead fills a new map from ConfigHolder entries.
 */
package compat;

import android.database.Cursor;

import encoding.Encoding;

import persistence.RowDefaults;
import persistence.RowEntry;
import persistence.TaskResult;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class CursorMapper implements TaskResult {
    public final Map itemsById;

    public CursorMapper(HashMap hashMap) {
        this.itemsById = hashMap;
    }

    // Groups the two string columns of each row by the id in the first column.
    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        Encoding encoding = RowDefaults.EMPTY;
        while (cursor.moveToNext()) {
            long j6 = cursor.getLong(0);
            Long lValueOf = Long.valueOf(j6);
            Map map = this.itemsById;
            Set set = (Set) map.get(lValueOf);
            if (set == null) {
                set = new HashSet();
                map.put(Long.valueOf(j6), set);
            }
            set.add(new RowEntry(cursor.getString(1), cursor.getString(2)));
        }
        // Results live only in the map.
        return null;
    }

    public CursorMapper(Set set) {
        itemsById = new HashMap<>();
        for (ConfigHolder configHolder : (Set<ConfigHolder>) set) {
            // Every put uses the same key, so only the last holder iterated remains; an empty set
            // leaves the map empty.
            itemsById.put(CompatHelpers.class, configHolder.config);
        }
    }
}
