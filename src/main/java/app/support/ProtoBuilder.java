package app.support;

import app.property.ConfigProperty;
import app.reflect.PropertyFactory;
import app.reflect.PropertyReference;

/** Builds the entries of a settings class's property table. */
public final class ProtoBuilder {
    private ProtoBuilder() {
    }

    /**
     * The reference to owner's property name (JVM getter signature given), registered with the
     * factory as Kotlin does for a delegated property.
     */
    public static ConfigProperty propertyReference(Class owner, String name, String signature, int flags, PropertyFactory factory) {
        return (ConfigProperty) factory.mutableProperty1(new PropertyReference(owner, name, signature, flags));
    }
}
