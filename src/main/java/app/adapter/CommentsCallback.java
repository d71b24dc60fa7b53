/*
 * Finishes one comments request started by CommentsAdapter.loadComments. Each outcome removes the
 * loading placeholder and clears the adapter's loading flag, and when a dispatcher was given it
 * stops that fragment's refresh spinner. A successful response appends the page and updates the
 * paging state. An error response or a transport failure marks the end of the list, so no more
 * pages are requested.
 */
package app.adapter;

import com.torlarel.app.fragment.DiscountDetailFragment;
import com.torlarel.app.model.BaseData;
import com.torlarel.app.model.CommentData;
import com.torlarel.app.model.Comments;

import app.dispatch3.TaggedDispatcher;

import app.logs.ResponseUtils;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;
import app.ui.AppDialogs;

public final class CommentsCallback implements Callback {

    public final CommentsAdapter adapter;
    /**
     * May be null. When it is present, its target must be a DiscountDetailFragment, because every
     * path casts it to one.
     */
    public final TaggedDispatcher fragment;

    public CommentsCallback(CommentsAdapter commentsAdapter, TaggedDispatcher taggedDispatcher) {
        this.adapter = commentsAdapter;
        this.fragment = taggedDispatcher;
    }

    @Override // app.net.ApiCallback
    public final void onResponse(Call call, Response apiResponse) {
        CommentsAdapter commentsAdapter = this.adapter;
        commentsAdapter.removeLoadingItem();
        if (apiResponse.isSuccessful()) {
            Comments comments = (Comments) apiResponse.body();
            // Twenty matches the page size requested in loadComments, so a shorter page means no
            // more comments remain.
            if (comments.getCommentData().size() < 20) {
                commentsAdapter.endReached = true;
            }
            commentsAdapter.comments.addAll(comments.getCommentData());
            // The offset becomes the row count now held. For example, it is 20 after a first full
            // page and 35 after a second page of 15.
            commentsAdapter.page = commentsAdapter.comments.size();
            // When nothing was loaded at all, an empty-feed placeholder row is shown instead.
            if (commentsAdapter.comments.size() == 0) {
                commentsAdapter.comments.add(new CommentData(BaseData.ListItemType.EMPTY));
                commentsAdapter.notifyDataSetChanged();
            }
            commentsAdapter.notifyDataSetChanged();
            commentsAdapter.loading = false;
            TaggedDispatcher taggedDispatcher = this.fragment;
            if (taggedDispatcher != null) {
                ((DiscountDetailFragment) taggedDispatcher.target).binding.refreshLayout.setRefreshing(false);
                return;
            }
            return;
        }
        commentsAdapter.endReached = true;
        commentsAdapter.loading = false;
        if (this.fragment != null) {
            ((DiscountDetailFragment) this.fragment.target).binding.refreshLayout.setRefreshing(false);
        }
        // Only an error response shows an alert; onFailure stays silent.
        AppDialogs.showErrorAlert(commentsAdapter.context, ResponseUtils.extractError(apiResponse).getResponseStatus());
    }

    @Override // app.net.ApiCallback
    public final void onFailure(Call call, Throwable throwable) {
        CommentsAdapter commentsAdapter = this.adapter;
        commentsAdapter.removeLoadingItem();
        commentsAdapter.endReached = true;
        commentsAdapter.loading = false;
        if (this.fragment != null) {
            ((DiscountDetailFragment) this.fragment.target).binding.refreshLayout.setRefreshing(false);
        }
    }
}
