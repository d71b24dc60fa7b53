package app.core;

import androidx.appcompat.view.menu.MenuBuilder;

/** One window feature's panel (for example the options menu) and the menu it shows. */
public final class PanelState {
    /** The window feature id of the panel. */
    public int featureId;
    /** The menu shown in the panel, or null before it is built. */
    public MenuBuilder menu;

    public PanelState(int featureId) {
        this.featureId = featureId;
    }
}
