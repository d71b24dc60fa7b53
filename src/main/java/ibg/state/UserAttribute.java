package ibg.state;

/**
 * One row of user_attributes_table: a key/value pair tied to a session (uuid). Anonymous rows are
 * the ones set before a user was identified; type 1 rows skip the key/value filter.
 */
public final class UserAttribute {

    public final String key;
    public final String value;
    public final String uuid;
    public final boolean isAnonymous;
    public final int type;

    public UserAttribute(String key, String value, String uuid, boolean isAnonymous, int type) {
        this.key = key;
        this.value = value;
        this.uuid = uuid;
        this.isAnonymous = isAnonymous;
        this.type = type;
    }
}
