/*
 * Pull-to-refresh handler shared by three screens, where mode decides how the held fragment is
 * cast and reloaded. 0 reloads a DiscountDetailFragment's comments from the first page, 1 reloads
 * a GameFragment's game, and any other value reloads an InboxFragment's notifications. The
 * fragment must be the type matching the mode, or the cast throws ClassCastException.
 */
package com.torlarel.app.fragment;

import java.util.ArrayList;

import app.adapter.CommentsAdapter;
import app.reactive.NullChecks;
import app.core3.CoroutineBuilders;
import app.dispatch3.TaggedDispatcher;
import app.game.GameFragment;
import app.inbox.InboxFragment;
import app.inbox.LoadNotificationsJob;
import app.location.LocationTracker;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torlarel.app.inbox.InboxViewModel;

public final class DeferredActionRunner implements SwipeRefreshLayout.OnRefreshListener {

    @Override
    public final void onRefresh() {
        int mode = this.mode;
        androidx.fragment.app.Fragment fragment = this.fragment;
        switch (mode) {
            case 0:
                DiscountDetailFragment discountFragment = (DiscountDetailFragment) fragment;
                CommentsAdapter commentsAdapter = discountFragment.commentAdapter;
                // The dispatcher carrying selector 24 and the fragment is the callback passed to
                // loadComments.
                TaggedDispatcher dispatcher = new TaggedDispatcher(24, discountFragment);
                commentsAdapter.getClass();
                // Resets the adapter's paging state (empty list, page 0, endReached false) so
                // loadComments starts again from the first page instead of appending.
                commentsAdapter.comments = new ArrayList();
                commentsAdapter.removeLoadingItem();
                commentsAdapter.page = 0;
                commentsAdapter.endReached = false;
                LocationTracker location = commentsAdapter.location;
                location.getLatitude();
                location.getLongitude();
                commentsAdapter.loadComments(false, dispatcher);
                return;
            case 1:
                GameFragment gameFragment = (GameFragment) fragment;
                int startOffset = GameFragment.COMPANION;
                NullChecks.checkParameterNotNull("this$0", gameFragment);
                gameFragment.getViewModel().loadGame();
                return;
            default:
                InboxFragment inboxFragment = (InboxFragment) fragment;
                int defaultFlag = InboxFragment.DEFAULT_FLAG;
                NullChecks.checkParameterNotNull("this$0", inboxFragment);
                InboxViewModel model = inboxFragment.getViewModel();
                // Clears the list and sets loading to true before launching, so observers show an
                // empty, loading inbox until the job publishes results.
                model.mutableInbox.setValue(new ArrayList());
                model.mutableLoading.setValue(Boolean.TRUE);
                // The job runs in viewModelScope, so it is cancelled when the ViewModel is
                // cleared.
                CoroutineBuilders.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), null, null, new LoadNotificationsJob(model, 10, null), 3);
        }
    }

    public final int mode;
    public final androidx.fragment.app.Fragment fragment;

    /**
     * mode picks the switch branch and must match the runtime type of fragment.
     */
    public DeferredActionRunner(int mode, androidx.fragment.app.Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

}
