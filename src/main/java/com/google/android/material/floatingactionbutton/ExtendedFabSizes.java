package com.google.android.material.floatingactionbutton;

/**
 * The collapsed size and padding of an extended floating action button, which the served class
 * keeps to its own package: handed on from here.
 */
public final class ExtendedFabSizes {
    private ExtendedFabSizes() {
    }

    /** The button's width and height when collapsed to its icon. */
    public static int collapsedSize(ExtendedFloatingActionButton button) {
        return button.getCollapsedSize();
    }

    /** The padding around the icon when collapsed. */
    public static int collapsedPadding(ExtendedFloatingActionButton button) {
        return button.getCollapsedPadding();
    }
}
