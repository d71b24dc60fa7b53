package app.reflect;

import app.property.ConfigProperty;

/** The reference to a delegated setting property (owner class, name, JVM getter signature). */
public class PropertyReference extends reflect.PropertyReference implements ConfigProperty {
    public PropertyReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
