package app.tabs;

/**
 * Something that can be switched on and off.
 */
public interface EnabledToggle {
    void setEnabled(boolean enabled);
}
