package changes;

/**
 * The OS API level the app runs on, checked against the stored one at start.
 */
public final class OsVersionHolder {
    public final Integer value;

    public OsVersionHolder(Integer value) {
        this.value = value;
    }
}
