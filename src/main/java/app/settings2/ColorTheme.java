/*
 * Two color theme constants; InstabugSdk.getTheme falls back to the light one.
 */
package app.settings2;

public enum ColorTheme {
    InstabugColorThemeLight,
    InstabugColorThemeDark
}
