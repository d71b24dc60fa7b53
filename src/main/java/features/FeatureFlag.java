package features;

/**
 * One column of a stored table as the writers name it: the column's name, and the flag handed to
 * ContentValuesBuilder with its value (TRUE: the value is stored as plain text even when database
 * encryption is on, because it is read back or queried as it is).
 */
public class FeatureFlag {
    public final String name;
    public final Object value;

    public FeatureFlag(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return "(" + name + ", " + value + ")";
    }
}
