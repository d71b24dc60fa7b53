package delegation;

import reflect.PropertyReference;

/**
 * The property a preference-backed setting of a configurations class stands for (its
 * $$delegatedProperties entry).
 */
public class DelegatedProperty extends PropertyReference {
    public DelegatedProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
