package app.migration;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Formats one element of a list being joined. Kind 3 escapes an element of a CSV list for
 * csv.CsvListCodec: a backslash becomes "\/\" and a comma "\,", the reverse of what the codec's
 * decode undoes, so elements holding commas or backslashes come back whole. Any other kind gives
 * the element's string form as it is.
 */
public final class ElementFormatter extends Lambda implements Function1 {
    public final int kind;
    /** The codec or joiner these elements are formatted for. */
    public final Object owner;

    public ElementFormatter(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        String element = String.valueOf(value);
        switch (kind) {
            case 3:
                // Backslashes first, so the backslash of an escaped comma is not escaped again.
                return element.replace("\\", "\\/\\").replace(",", "\\,");
            default:
                return element;
        }
    }
}
