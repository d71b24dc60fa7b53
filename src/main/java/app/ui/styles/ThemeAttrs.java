/*
 * Holds two public int arrays of attribute ids, with one and four entries.
 */
package app.ui.styles;

public abstract class ThemeAttrs {

    public static final int[] primaryAttrIds = {
        2130969546
    };
    public static final int[] secondaryAttrIds = {
        2130969021,
        2130969107,
        2130969592,
        2130969604
    };
}
