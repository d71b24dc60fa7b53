package app.sync;

import java.util.Map;

import runtime.FunctionLambda;

import functions.ContentClickListener;

public final class MapEntriesFunction extends FunctionLambda implements ContentClickListener {
    /**
     * Single instance taking one argument, which must be a Map.
     */
    public static final MapEntriesFunction INSTANCE = new MapEntriesFunction(1);

    @Override
    public final Object invoke(Object map) {
        // Returns the map's entry-set view, not a copy.
        return ((Map) map).entrySet();
    }

    public MapEntriesFunction(int arity) {
        super(arity);
    }
}
