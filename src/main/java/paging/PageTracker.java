package paging;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a list loaded so far: their items, the next page to ask for (from 1) and whether
 * the server has more pages.
 */
public class PageTracker {
    public final ArrayList items = new ArrayList();
    public int page = 1;
    public boolean hasMore = true;

    /** Forgets the loaded items, so the next page replaces them. */
    public void reset() {
        items.clear();
    }

    public void addItems(List newItems) {
        items.addAll(newItems);
    }

    /** How many items are loaded. */
    public int count() {
        return items.size();
    }
}
