package app.text;

import java.util.List;

import kotlin.text.Regex;

/**
 * A compiled regular expression (Kotlin's Regex) used to split texts.
 */
public final class RegexPattern {
    public final Regex regex;

    public RegexPattern(String pattern) {
        this.regex = new Regex(pattern);
    }

    /** The parts of the input between the matches, all of them (no limit). */
    public List split(CharSequence input) {
        return regex.split(input, 0);
    }
}
