package app.lang;

import kotlin.Lazy;

/**
 * A value made on first use and kept: Kotlin's Lazy under the name the SDK's settings use.
 */
public interface LazyValue extends Lazy {
}
