/*
 * Holds the two-keyword set that SanitizationSettings uses as its keywords preference default.
 */
package app.sanitization;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class SanitizationDefaults {
    public static final Set DEFAULT_KEYWORDS = SetsKt.setOf(new String[]{"application_token", "uuid"});
}
