/*
 * Maps a list index to a value. It fetches the element at that index from the captured list and
 * passes it to the captured mapper. kind is stored, but every branch of invoke performs the same
 * lookup, so the result depends only on the index, the list and the mapper.
 */
package app.ordering.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class IndexedItemLambda extends Lambda implements Function1 {
    /**
     * The constructor accepts only an OptionKeyMapper, so the value returned is either null or an
     * id:selection string.
     */
    public final Function1 mapper;
    public final List items;
    public final int kind;

    public IndexedItemLambda(OptionKeyMapper optionKeyMapper, List list, int i) {
        super(1);
        this.kind = i;
        this.mapper = optionKeyMapper;
        this.items = list;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Number, and an index outside the list throws from List.get.
        int i = ((Number) obj).intValue();
        switch (this.kind) {
            case 0: {
                int index = i;
                switch (this.kind) {
                    case 0:
                        return mapper.invoke(items.get(index));
                    case 1:
                        return mapper.invoke(items.get(index));
                    default:
                        return mapper.invoke(items.get(index));
                }
            }
            default: {
                int index = i;
                switch (this.kind) {
                    case 0:
                        return mapper.invoke(items.get(index));
                    case 1:
                        return mapper.invoke(items.get(index));
                    default:
                        return mapper.invoke(items.get(index));
                }
            }
        }
    }
}
