package ui;

/**
 * How a screen is shown: Pushed slides it over the current screen with a back button in the
 * toolbar.
 */
public enum PresentationStyle {
    Pushed
}
