/*
 * Holds one shared default flag value of zero.
 */
package app.instabug.core;

public abstract class ScreenConstants {

    public static final int DEFAULT_FLAGS = 0;
}
