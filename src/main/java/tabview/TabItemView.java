package tabview;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A tab's view that knows the size of its content (icon and label), so a tab indicator that is
 * not full width can be sized to the content instead of the whole tab.
 */
public abstract class TabItemView extends LinearLayout {
    public TabItemView(Context context) {
        super(context);
    }

    public abstract int getContentWidth();

    public abstract int getContentHeight();
}
