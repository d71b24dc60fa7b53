package app.reflect;

import kotlin.jvm.internal.ReflectionFactory;

/**
 * Kotlin's reflection factory as the settings classes use it to register their property
 * references (without kotlin-reflect it hands each reference back as it is).
 */
public class PropertyFactory extends ReflectionFactory {
}
