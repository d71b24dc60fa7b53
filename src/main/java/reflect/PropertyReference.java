package reflect;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

/**
 * The reference to a delegated setting property (owner class, name, JVM getter signature), as
 * Kotlin builds it for $$delegatedProperties.
 */
public class PropertyReference extends MutablePropertyReference1Impl implements ConfigProperty {
    public PropertyReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
