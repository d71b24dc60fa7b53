/*
 * Holds the regex that recognises a screenshot folder segment in a lowercased file path.
 */
package app.screenrecord;

import java.util.regex.Pattern;

public abstract class ScreenshotPatterns {
    public static final Pattern SCREENSHOT_PATTERN = Pattern.compile("screenshot(s?| |$)\\/");
}
