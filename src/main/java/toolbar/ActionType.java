package toolbar;

/**
 * How a toolbar action shows: as its icon alone, or as its title text.
 */
public enum ActionType {
    ICON,
    TEXT
}
