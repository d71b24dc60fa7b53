package app.layout;

/**
 * Horizontal gravity read from a theme attribute: 0 is START, 1 CENTER and 2 END.
 */
public enum Alignment {
    START,
    CENTER,
    END
}
