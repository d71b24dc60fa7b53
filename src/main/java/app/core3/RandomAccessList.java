/*
 * Adds the RandomAccess marker to DirectoryCallbacks and passes all four constructor arguments
 * unchanged to the superclass.
 */
package app.core3;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessList extends DirectoryCallbacks implements RandomAccess {
    public RandomAccessList(ReceiptsLoadCallback receiptsLoadCallback, Object obj, List list, AppLocaleManager appLocaleManager) {
        super(receiptsLoadCallback, obj, list, appLocaleManager);
    }
}
