package json;

/**
 * How each ASCII char is written inside a JSON string literal: null means as is, otherwise the
 * escape. Control chars become \\u escapes; quote and backslash are escaped.
 */
public final class JsonEscapes {
    public static final String[] ESCAPE_TABLE = new String[128];

    static {
        for (int i = 0; i <= 31; i++) {
            ESCAPE_TABLE[i] = String.format("\\u%04x", i);
        }
        ESCAPE_TABLE['"'] = "\\\"";
        ESCAPE_TABLE['\\'] = "\\\\";
        ESCAPE_TABLE['\t'] = "\\t";
        ESCAPE_TABLE['\b'] = "\\b";
        ESCAPE_TABLE['\n'] = "\\n";
        ESCAPE_TABLE['\r'] = "\\r";
        ESCAPE_TABLE['\f'] = "\\f";
    }

    private JsonEscapes() {
    }
}
