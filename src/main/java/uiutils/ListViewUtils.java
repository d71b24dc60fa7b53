package uiutils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/** Helpers for list views that sit inside a scrolling screen. */
public final class ListViewUtils {
    private ListViewUtils() {
    }

    /**
     * Sizes the list to the full height of its rows and dividers, so it shows every row without
     * scrolling of its own. A list without an adapter is left as it is.
     */
    public static void fitHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY);
        int totalHeight = 0;
        View row = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            row = adapter.getView(i, row, listView);
            row.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            totalHeight += row.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }
}
