package navbar;

import android.content.Context;
import android.view.MenuItem;
import android.widget.FrameLayout;

/** The bottom navigation bar: its menu items select destinations; a listener is told of each selection. */
public class BottomBar extends FrameLayout {
    /** The style the bar uses when the theme sets none. */
    public static int defaultStyle;

    /** Told when an item is selected; null when nobody listens. */
    public SelectionListener selectionListener;

    public BottomBar(Context context) {
        super(context);
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    /** Told when an item of the bar is selected. */
    public interface SelectionListener {
        /** Returns true to show the item as selected, false to keep the selection as it is. */
        boolean onItemSelected(MenuItem item);
    }
}
