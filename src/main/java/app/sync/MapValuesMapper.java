package app.sync;

import java.util.Map;

/**
 * Turns one plugin's map of session id to payload into its payloads, so their keys can be
 * collected.
 */
public final class MapValuesMapper extends ov.k_2 implements nv.c_2 {

    public static final MapValuesMapper INSTANCE = new MapValuesMapper(1);
    @Override
    public final Object e(Object obj) {
        Map it = (Map) obj;
        wu.b_2.i("it", it);
        return it.values();
    }

    public MapValuesMapper(int arity) {
        super(arity);
    }
}
