package app.runtime;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Kotlin class objects for Java classes (what `Name::class` gives in Kotlin): the registries use
 * their text ("class pkg.Name") as cache keys.
 */
public final class KClassProvider {
    private KClassProvider() {
    }

    /** The Kotlin class of the given Java class. */
    public static KClass of(Class clazz) {
        return Reflection.getOrCreateKotlinClass(clazz);
    }
}
