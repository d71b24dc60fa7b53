package app.core;

import android.content.Context;
import android.view.Menu;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The app-compat delegate of an activity as the menu callbacks see it: its context and window, whether it has
 * an action bar, whether it is destroyed, and the panels of its window features. Opening and
 * closing panels is the delegate's own work.
 */
public abstract class AppDelegateBase {
    /** The context the delegate was made for (the activity or dialog). */
    public Context context;
    public Window window;
    public boolean hasActionBar;
    public boolean isDestroyed;
    /** The panels by feature id; null until the first panel is made. */
    public PanelState[] panels;

    /** Closes panel; closeAllMenus also closes the menus it opened. */
    public abstract void closePanel(PanelState panel, boolean closeAllMenus);

    /** Tells the window callback that the panel of featureId (or panel, or menu) closed. */
    public abstract void onPanelClosed(int featureId, PanelState panel, Menu menu);

    /** Closes the action menu that shows menu. */
    public abstract void closeMenu(MenuBuilder menu);
}
