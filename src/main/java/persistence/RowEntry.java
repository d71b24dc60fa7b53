/*
 * A key and value pair for one stored event's metadata, compared by content: entries are equal
 * when both key and value match, and a null field matches only null.
 */
package persistence;

/** One metadata row of a stored event: a key and its value. */
public final class RowEntry {
    public final String key;
    public final String value;

    public RowEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RowEntry)) {
            return false;
        }
        RowEntry other = (RowEntry) o;
        return java.util.Objects.equals(key, other.key) && java.util.Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal entries always hash alike.
        return java.util.Objects.hash(key, value);
    }
}
