/*
 * Fragment that shows a pull-to-refresh list backed by whatever adapter was put in its adapter
 * field. Each view creation wires up the list and the refresh gesture, then asks the adapter to
 * reload. On resume it passes selectedTab and pendingFilter to the navigation listener.
 */
package com.torlarel.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ItemListAdapter2;
import app.ui.ButtonState;
import com.good2go.app.R;
import com.torlarel.app.activity.ToolbarStateUpdater;
import tracking.ScreenTracker;

public class DiscountListFragment extends Fragment {

    public View rootView;
    public String pendingFilter;
    public static final int DEFAULT_MODE = 0;
    public ScreenTracker navigationListener;
    public ButtonState selectedTab;
    public ItemListAdapter2 adapter;
    public FragmentCallback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Detach the previously created view before inflating a new one
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // A fresh view is inflated on every call, so the list and swipe layout below always belong
        // to the new rootView.
        rootView = inflater.inflate(R.layout.fragment_list, container, false);
        ListView list = (ListView) rootView.findViewById(R.id.list);
        SwipeRefreshLayout layout = (SwipeRefreshLayout) rootView.findViewById(R.id.ptr_frame_discount_list);
        list.setAdapter(adapter);
        // Swipe gestures are handled by a FragmentTask built with this fragment, the layout and
        // kind 1.
        layout.setOnRefreshListener(new FragmentTask(this, layout, 1));
        if (callback != null) {
            callback.getClass();
        }
        // The reload with true and no second argument runs only when an adapter is set; with none,
        // the list is left without an adapter.
        ItemListAdapter2 localAdapter2 = adapter;
        if (localAdapter2 != null) {
            localAdapter2.reload(true, null);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast throws ClassCastException if the listener is some other ScreenTracker.
        if (navigationListener != null) {
            ((ToolbarStateUpdater) navigationListener).updateToolbar(selectedTab, pendingFilter);
        }
    }
}
