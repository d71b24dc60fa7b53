package app.lambdas;

import kotlin.reflect.KClass;

/**
 * Kotlin class objects for Java classes; their text ("class pkg.Name") keys the registries' caches.
 */
public final class KClassProvider {
    private KClassProvider() {
    }

    /** The Kotlin class of the given Java class (app.runtime.KClassProvider.of). */
    public static KClass getKClass(Class clazz) {
        return app.runtime.KClassProvider.of(clazz);
    }
}
