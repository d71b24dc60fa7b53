package persistence;

import encoding.Encoding;

/** Defaults of the event store's rows: EMPTY is the encoding of a payload stored without one ("proto"). */
public final class RowDefaults {
    public static final Encoding EMPTY = Encoding.of("proto");

    private RowDefaults() {
    }
}
