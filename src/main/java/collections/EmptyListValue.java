package collections;

import java.util.Collections;
import java.util.List;

/**
 * The shared empty, read-only list a query result starts from before any row is read.
 */
public final class EmptyListValue {
    public static final List INSTANCE = Collections.emptyList();

    private EmptyListValue() {
    }
}
