// Stands for kotlin.text.Regex (final, so it is held and each called member hands on to it).
package app.regex;

import java.util.List;

/**
 * A compiled regular expression.
 */
public final class Regex {
    public final kotlin.text.Regex regex;

    public Regex(String pattern) {
        this.regex = new kotlin.text.Regex(pattern);
    }

    /** The parts of input around each match, with no limit on their number. */
    public List<String> split(CharSequence input) {
        return regex.split(input, 0);
    }
}
