/*
 * Empty final class; ScreenRoute holds one instance as its Companion field.
 */
package app.ui;

public final class RouteEnumCompanion {}
