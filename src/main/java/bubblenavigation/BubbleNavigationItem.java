package bubblenavigation;

import android.graphics.drawable.Drawable;

/**
 * One tab of the bubble bottom bar: the id the host knows the tab by (a feature's uniqueSortId or
 * a ScreenRoute id), its title, and its icon. A null icon is filled in later, once the feature's
 * icon has loaded.
 */
public final class BubbleNavigationItem {
    public final int id;
    public final String title;
    public Drawable icon;

    public BubbleNavigationItem(int id, String title, Drawable icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }
}
