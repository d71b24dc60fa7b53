// Stands for kotlin.text.Charsets (Kotlin's standard charsets, called from Java).
package app.regex;

import java.nio.charset.Charset;

/**
 * The standard charsets.
 */
public final class Charsets {
    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;

    private Charsets() {
    }
}
