/*
 * Stores pages in an insertion-ordered map keyed by page id. Adding a page whose id already exists
 * replaces the earlier entry while keeping its original position in the order.
 */
package app.instabug.core;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenRegistry implements PageContainer {

    /**
     * Raw map from Integer id to page; keys are autoboxed from the int ids.
     */
    public final LinkedHashMap screens = new LinkedHashMap();

    @Override
    public final PageItem getPage(int id) {
        // Returns null for an unknown id; removing an unknown id does nothing.
        return (PageItem) screens.get(id);
    }

    @Override
    public final void removePage(int id) {
        screens.remove(id);
    }

    @Override
    public final List getPages() {
        Collection values = screens.values();
        Intrinsics.checkNotNullExpressionValue(values, "_children.values");
        // Returns a new list in insertion order, so later adds or removes do not change a list
        // already handed out.
        return CollectionsKt.toList(values);
    }

    @Override
    public final void addPage(BasePage page) {
        screens.put(page.getId(), page);
    }
}
