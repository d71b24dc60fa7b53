package graphics;

/**
 * A packed long value held as an object, so it can be kept in a state holder (see
 * ValueHelpers.createTransformedLong); two holders are equal when their values are.
 */
public final class LanguageTagParser {
    public final long value;

    public LanguageTagParser(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof LanguageTagParser && ((LanguageTagParser) other).value == value);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return "LanguageTagParser(value=" + value + ")";
    }
}
