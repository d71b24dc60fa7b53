package targeting;

import java.io.Serializable;

/**
 * One condition on a built-in fact of the audience (app version, country, days since sign-up...):
 * key names the fact, operator how it is compared ("equal", "greater_than"...), value what it is
 * compared with.
 */
public final class PrimitiveTypeCondition implements Serializable {
    public String key;
    public String operator;
    public String value;
}
