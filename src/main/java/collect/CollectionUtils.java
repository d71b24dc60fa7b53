package collect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** A copy of the items as a list: the shared empty list when there are none. */
    public static List toList(Collection items) {
        if (items.isEmpty()) {
            return Collections.emptyList();
        }
        return new ArrayList(items);
    }
}
