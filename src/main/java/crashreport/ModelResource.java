package crashreport;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * A list in a crash report model (threads, frames, binary images, custom attributes): copied when
 * built and read-only afterwards, so a report can't change once it is assembled.
 */
public final class ModelResource extends AbstractList implements RandomAccess {
    private final List items;

    public ModelResource(List items) {
        this.items = Collections.unmodifiableList(new ArrayList(items));
    }

    public static ModelResource of(Object... items) {
        ArrayList list = new ArrayList(items.length);
        Collections.addAll(list, items);
        return new ModelResource(list);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
