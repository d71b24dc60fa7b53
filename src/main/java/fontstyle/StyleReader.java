package fontstyle;

/**
 * Reads the style of a font entry: its weight (100 to 900) and whether it is italic, used to pick
 * the entry closest to a requested style.
 */
public interface StyleReader {
    int weightOf(Object font);

    boolean isItalic(Object font);
}
