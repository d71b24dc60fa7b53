package app.anrlocator;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.anrconfig.AnrConfigurations;

/**
 * The ANR feature's shared objects, each built on first use.
 */
public abstract class AnrServiceLocator {
    public static final Lazy configurationsProvider = LazyKt.lazy(AnrConfigurations::new);
}
