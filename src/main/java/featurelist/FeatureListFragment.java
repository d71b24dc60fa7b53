package featurelist;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.instabug.featuresrequest.R;

import mvp.BasePresenter;
import ui.reporting.BaseFragment;

/**
 * The list of feature requests: a pull-to-refresh list with an empty state, an offline state and
 * a progress bar at the bottom while more pages can be loaded. Pages arrive through the list's
 * loader, which fills the presenter's pagination and then updates these views.
 */
public class FeatureListFragment extends BaseFragment implements FeatureListView, SwipeRefreshLayout.OnRefreshListener {
    /** The screen's root; messages such as the new-feature snackbar are shown over it. */
    public RelativeLayout rootLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    public AbsListView listView;
    public BaseAdapter adapter;
    public ProgressBar loadMoreProgress;
    public View emptyView;
    public View offlineView;
    public BasePresenter presenter;
    /** True while a page is being fetched; the next page is requested only when it is false. */
    public boolean isLoading;

    @Override
    public int getLayoutResId() {
        return R.layout.ib_fr_features_list_fragment;
    }

    @Override
    public void setupViews(View view, Bundle savedInstanceState) {
        FeatureListPresenter listPresenter = new FeatureListPresenter(this);
        presenter = listPresenter;
        progressController = listPresenter;
        rootLayout = view.findViewById(R.id.ib_fr_features_root);
        swipeRefreshLayout = view.findViewById(R.id.ib_fr_features_swipe_refresh);
        ListView list = view.findViewById(R.id.ib_fr_features_list);
        listView = list;
        emptyView = view.findViewById(R.id.ib_fr_features_empty);
        offlineView = view.findViewById(R.id.ib_fr_features_offline);
        loadMoreProgress = view.findViewById(R.id.ib_fr_features_load_more);
        adapter = new ArrayAdapter<Object>(view.getContext(), android.R.layout.simple_list_item_1,
                listPresenter.pagination.items);
        if (list != null) {
            list.setAdapter((ArrayAdapter) adapter);
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
        }
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    /**
     * Starts the list again from its first page: the rows are dropped, the pagination restarts at
     * page 1 and the refresh spinner shows until the next page arrives.
     */
    public void refresh() {
        if (presenter instanceof FeatureListPresenter) {
            ((FeatureListPresenter) presenter).pagination.reset();
            ((FeatureListPresenter) presenter).pagination.page = 1;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        isLoading = true;
    }

    /** Shows the empty state instead of the list. */
    public void showEmptyView() {
        setVisible(listView, false);
        setVisible(offlineView, false);
        setVisible(emptyView, true);
    }

    /** Shows the offline state instead of the list. */
    public void showOfflineView() {
        setVisible(listView, false);
        setVisible(emptyView, false);
        setVisible(offlineView, true);
    }

    /** Shows the list and hides both states. */
    public void showList() {
        setVisible(emptyView, false);
        setVisible(offlineView, false);
        setVisible(listView, true);
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
