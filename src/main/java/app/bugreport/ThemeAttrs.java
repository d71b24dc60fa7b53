/*
 * Holds three public single-element integer arrays of attribute identifiers on a class that is
 * never instantiated.
 */
package app.bugreport;

public abstract class ThemeAttrs {

    /**
     * Holds the same single value as BACKGROUND_ATTRS.
     */
    public static final int[] TINT_ATTRS = {
            16842755
    };

    public static final int[] BACKGROUND_ATTRS = {
            16842755
    };

    public static final int[] ICON_ATTRS = {
            2130968980
    };
}
