package lists;

import java.util.ArrayList;
import java.util.Collection;

/** List helpers. */
public final class ListHelpers {
    private ListHelpers() {
    }

    /** A new ArrayList with the elements of collection, in its iteration order. */
    public static ArrayList toArrayList(Collection collection) {
        return new ArrayList(collection);
    }
}
