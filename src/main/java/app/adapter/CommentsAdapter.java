/*
 * Feeds a ListView with one discount's comments, loaded twenty at a time from the remote service.
 * getView asks for the next page as the user nears the end. loadComments adds a loading
 * placeholder row and enqueues the call, and CommentsCallback later removes that row, appends the
 * results and clears the loading flag. Placeholder rows sit in the same comments list as real
 * comments, told apart by their item type.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.good2go.app.R;
import com.torlarel.app.activity.CommentActionHandler;
import com.torlarel.app.listItem.CommentItem;
import com.torlarel.app.listItem.EmptyItem;
import com.torlarel.app.listItem.LoadingItem;
import com.torlarel.app.model.BaseData;
import com.torlarel.app.model.CommentData;
import com.torlarel.app.model.DiscountData;

import java.util.ArrayList;

import app.dispatch3.TaggedDispatcher;

import app.api.ApiClient;
import app.data2.SurveyActions;
import app.location.LocationTracker;
import app.ui.AppGlobals;
import app.ui.AppPreferences;

public final class CommentsAdapter extends BaseAdapter {

    /**
     * Offset sent as the paging argument. CommentsCallback sets it to the list size after each
     * load, so it is 20 after one full page.
     */
    public int page;

    public ApiClient callback;

    public Context context;

    public LayoutInflater inflater;

    public LocationTracker location;

    /**
     * Stays true from loadComments until CommentsCallback finishes. While it is set, getView
     * starts no further request, so at most one is in flight.
     */
    public boolean loading;

    public DiscountData discount;

    /**
     * Set once a page holds fewer than 20 comments or a request fails, and from then on it blocks
     * automatic loading.
     */
    public boolean endReached;

    public ArrayList comments;

    /**
     * Drops the trailing loading placeholder if there is one. An empty list, or a last row of
     * another type, is left as it is.
     */
    public void removeLoadingItem() {
        if (this.comments.size() <= 0 || ((CommentData) this.comments.get(this.comments.size() - 1)).getItemType() != BaseData.ListItemType.LOADING) {
            return;
        }
        ArrayList arrayList = this.comments;
        arrayList.remove(arrayList.size() - 1);
        notifyDataSetChanged();
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        ArrayList arrayList = this.comments;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override // android.widget.Adapter
    public final CommentData getItem(int i) {
        // A position past the end gives null, and getView then returns a null view.
        if (i < this.comments.size()) {
            return (CommentData) this.comments.get(i);
        }
        return null;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // Prefetch example: with 40 rows at position 25, 40 - 25 = 15 is under 16, so the next
        // page is requested.
        if (this.comments.size() - position < 16 && !this.loading && !this.endReached) {
            loadComments(true, null);
        }
        if (getItem(position) == null) {
            return null;
        }
        // Ordinal 1 picks the loading row, 2 the empty-feed row, and any other value a comment
        // row. A recycled view is reused only when it already has the matching class.
        int ordinal = ((CommentData) this.comments.get(position)).getItemType().ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (!(convertView instanceof CommentItem)) {
                    view = this.inflater.inflate(R.layout.item_comment, null);
                } else {
                    view = convertView;
                }
                CommentItem commentItem = (CommentItem) view;
                CommentData item = getItem(position);
                ApiClient apiClient = this.callback;
                if (item != null && item.getCommentUser() != null) {
                    // The second argument marks whether the comment's author id equals the current
                    // user's id.
                    commentItem.bindComment(item, item.getCommentUser().getId() == AppPreferences.getUser().getUserData().getId(), apiClient, new CommentActionHandler(this, 1, item));
                } else {
                    commentItem.bindComment(null, false, apiClient, null);
                }
            } else {
                if (!(convertView instanceof EmptyItem)) {
                    view = this.inflater.inflate(R.layout.item_empty, null);
                } else {
                    view = convertView;
                }
                EmptyItem emptyItem = (EmptyItem) view;
                emptyItem.setEmptyText(this.context.getResources().getString(R.string.empty_comments_feed), "");
                view = emptyItem;
            }
        } else {
            if (!(convertView instanceof LoadingItem)) {
                view = this.inflater.inflate(R.layout.item_loading, null);
            } else {
                view = convertView;
            }
            ((LoadingItem) view).show();
        }
        // The last row gets bottom padding equal to its top padding. Every other row gets 0, which
        // also clears padding left on a recycled view.
        if (position == getCount() - 1) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingTop());
            return view;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), 0);
        return view;
    }

    public final void loadComments(boolean startLoading, TaggedDispatcher taggedDispatcher) {
        this.loading = true;
        if (startLoading) {
            this.comments.add(new CommentData(BaseData.ListItemType.LOADING));
            notifyDataSetChanged();
        }
        // getClass() throws NullPointerException when callback is null, so no request goes out
        // without one.
        this.callback.getClass();
        SurveyActions.getRtService().getDiscountComments(AppGlobals.store.getId(), this.discount.getId(), (float) this.location.getLatitude(), (float) this.location.getLongitude(), 20, this.page).enqueue(new CommentsCallback(this, taggedDispatcher));
    }
}
