/*
 * A RecyclerView scroll listener shared by two screens and selected by kind: 0 serves the
 * leaderboard and 1 the inbox, with target cast to the matching fragment. In both modes it loads
 * another page only when no load is running, the last item has come into view, the list already
 * holds a full page, and the user is scrolling down.
 */
package app.game;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlarel.app.inbox.InboxViewModel;

import app.base.HiltFragmentBase;
import app.binding.ItemBinding;
import app.inbox.InboxFragment;
import app.inbox.LoadNotificationsJob;
import app.reactive.NullChecks;

import app.core3.CoroutineBuilders;

import leaderboard.PaginatedAdapter;



public final class LeaderBoardScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Set only by the constructors, 0 for the leaderboard and 1 for the inbox; any value other
     * than 0 takes the inbox path.
     */
    public final int kind;
    public final LinearLayoutManager layoutManager;
    public final HiltFragmentBase target;

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        int kind = this.kind;
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        HiltFragmentBase fragment = this.target;
        switch (kind) {
            case 0:
                NullChecks.checkParameterNotNull("recyclerView", recyclerView);
                LeaderBoardFragment leaderBoardFragment = (LeaderBoardFragment) fragment;
                ItemBinding itemBinding = leaderBoardFragment.binding;
                if (itemBinding != null) {
                    ((LinearLayout) itemBinding.subtitle).setSelected(((RecyclerView) itemBinding.toggleButton).canScrollVertically(-1));
                    int visibleCount = linearLayoutManager.getChildCount();
                    int totalCount = linearLayoutManager.getItemCount();
                    int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
                    // The end counts as reached when the first visible index plus the visible
                    // count covers the item count: rows 18 to 20 visible out of 21 give 18 + 3 >=
                    // 21.
                    if (!leaderBoardFragment.loading && !leaderBoardFragment.endReached && firstVisible + visibleCount >= totalCount) {
                        PaginatedAdapter paginatedAdapter = leaderBoardFragment.leaderboardAdapter;
                        if (paginatedAdapter != null) {
                            int size = paginatedAdapter.items.size();
                            int pageSize = leaderBoardFragment.pageSize;
                            // i2 is the vertical scroll delta, so a positive value means scrolling
                            // down; the size check stops a short first page from triggering
                            // further loads.
                            if (size >= pageSize && i2 > 0) {
                                leaderBoardFragment.loadLeaderBoard(pageSize, false);
                            }
                        } else {
                            NullChecks.throwUninitialized("lAdapter");
                            throw null;
                        }
                    }
                    return;
                }
                NullChecks.throwUninitialized("binding");
                throw null;
            default:
                NullChecks.checkParameterNotNull("recyclerView", recyclerView);
                int totalItems = linearLayoutManager.getItemCount();
                int visibleItems = linearLayoutManager.getChildCount();
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                InboxFragment inboxFragment = (InboxFragment) fragment;
                int companion = InboxFragment.DEFAULT_FLAG;
                // The inbox path loads only when the loading value is exactly FALSE, so a null
                // value also blocks it.
                if (NullChecks.areEqual(inboxFragment.getViewModel().mutableLoading.getValue(), Boolean.FALSE) && firstVisibleItem + visibleItems >= totalItems) {
                    RecyclerView.Adapter itemAdapter = inboxFragment.adapter;
                    if (itemAdapter != null) {
                        if (itemAdapter.getItemCount() >= 10 && i2 > 0) {
                            InboxViewModel model = inboxFragment.getViewModel();
                            // Loading is set to TRUE before the job starts, so the next scroll
                            // event cannot launch a second request.
                            model.mutableLoading.setValue(Boolean.TRUE);
                            // The job runs in the view model's scope and fetches 10 more items,
                            // matching the 10-item threshold above.
                            CoroutineBuilders.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), null, null, new LoadNotificationsJob(model, 10, null), 3);
                        }
                        return;
                    }
                    NullChecks.throwUninitialized("mAdapter");
                    throw null;
                }
                return;
        }
    }

    public LeaderBoardScrollListener(LinearLayoutManager linearLayoutManager, InboxFragment inboxFragment) {
        this.kind = 1;
        this.layoutManager = linearLayoutManager;
        this.target = inboxFragment;
    }

    public LeaderBoardScrollListener(LeaderBoardFragment leaderBoardFragment, LinearLayoutManager linearLayoutManager) {
        this.kind = 0;
        this.target = leaderBoardFragment;
        this.layoutManager = linearLayoutManager;
    }
}
