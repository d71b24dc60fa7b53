package app.rewards;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.good2go.app.R;
import com.torlarel.app.listItem.CommentItem;
import com.torlarel.app.model.BaseResponse;
import com.torlarel.app.model.CommentData;

import app.api.ApiClient;
import app.data2.SurveyActions;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Click listener of a comment row. Kind 0 (report) asks for a reason and reports the comment; a
 * comment already reported is not reported again. Kind 1 votes the comment up and kind 2 votes it
 * down (vote +1 / -1); the count on the row follows once the server has taken the vote.
 */
public final class CommentActionListener implements View.OnClickListener {
    public final CommentItem item;
    public final ApiClient apiClient;
    public final int kind;

    public CommentActionListener(CommentItem item, ApiClient apiClient, int kind) {
        this.item = item;
        this.apiClient = apiClient;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CommentData comment = item.commentData;
        if (comment == null) {
            return;
        }
        if (kind == 0) {
            if (comment.isReported()) {
                return;
            }
            new AlertDialog.Builder(item.getContext())
                    .setTitle(R.string.comment_report_title)
                    .setItems(R.array.comment_report_reasons,
                            (dialog, which) -> item.reportComment(which, apiClient))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            return;
        }
        int vote = kind == 1 ? 1 : -1;
        SurveyActions.getRtService().voteComment(comment.getId(), vote).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    comment.setVotes(comment.getVotes() + vote);
                    item.voteText.setText(Integer.toString(comment.getVotes()));
                } else {
                    Toast.makeText(item.getContext(), R.string.comment_vote_failed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable throwable) {
                Toast.makeText(item.getContext(), R.string.comment_vote_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
