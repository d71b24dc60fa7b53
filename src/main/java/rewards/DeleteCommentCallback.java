/*
 * Deletes a comment once the user confirms. onConfirm shows a loader dialog and enqueues the
 * delete call with this object as its Retrofit callback. onResponse and onFailure each dismiss
 * that loader. Only a successful response reaches the handler, and only when one is set; an error
 * code and a failed call both show the same toast.
 */
package rewards;

import android.app.Dialog;
import android.widget.Toast;

import com.good2go.app.R;
import com.torlarel.app.activity.CommentActionHandler;
import com.torlarel.app.listItem.CommentItem;
import com.torlarel.app.model.CommentData;

import app.api.ApiClient;
import app.data2.SurveyActions;
import app.ui.AppDialogs;
import app.ui.DialogCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Confirm action of the delete-comment sheet: deletes the comment on the server and, once that
 * succeeded, lets the handler take it out of the list.
 */
public final class DeleteCommentCallback implements DialogCallback, Callback {
    public final CommentItem item;
    public final CommentData commentData;
    public final CommentActionHandler handler;
    public final ApiClient apiClient;
    /**
     * Set by onConfirm; the callbacks check it for null before dismissing it.
     */
    public Dialog loader;

    public DeleteCommentCallback(CommentItem item, CommentData commentData, CommentActionHandler handler, ApiClient apiClient) {
        this.item = item;
        this.commentData = commentData;
        this.handler = handler;
        this.apiClient = apiClient;
    }

    @Override
    public final void onConfirm() {
        loader = AppDialogs.showLoaderDialog(item.getContext());
        SurveyActions.getRtService().deleteComment(commentData.getId()).enqueue(this);
    }

    /**
     * Declining sends no request and leaves the comment in place.
     */
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (loader != null) {
            loader.dismiss();
        }
        // isSuccessful accepts codes 200 to 299; any other code, such as 404, is shown like a
        // network failure.
        if (response.isSuccessful()) {
            if (handler != null) {
                handler.onCommentDeleted();
            }
        } else {
            Toast.makeText(item.getContext(), R.string.comment_delete_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        if (loader != null) {
            loader.dismiss();
        }
        Toast.makeText(item.getContext(), R.string.comment_delete_failed, Toast.LENGTH_SHORT).show();
    }
}
