/*
 * Retrofit callback for a comment-report request. Both outcomes dismiss the loader first. A
 * successful response updates the comment's reported flag and restyles the row's report text and
 * icon. An unsuccessful response and a transport failure both end with the same failure toast.
 */
package app.rewards;

import android.app.Dialog;
import android.widget.Toast;

import com.good2go.app.R;
import com.torlarel.app.listItem.CommentItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Response of a comment report: closes the loader and, once the server took the report, marks the
 * comment reported and redraws the row's report mark ("Reported").
 */
public final class ReportCommentListener implements Callback {
    public final int reportReason;
    public final Dialog loader;
    public final CommentItem item;

    public ReportCommentListener(int reportReason, Dialog loader, CommentItem item) {
        this.reportReason = reportReason;
        this.loader = loader;
        this.item = item;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Dismissing before branching means the loader closes whatever the outcome.
        loader.dismiss();
        // isSuccessful means an HTTP 2xx status, so a 500 reply still arrives here rather than in
        // onFailure and ends in the toast.
        if (response.isSuccessful()) {
            item.commentData.setIsReported(true);
            item.reportText.setText("Reported");
            item.reportText.setTextColor(item.getResources().getColor(R.color.red));
            item.reportIcon.setImageResource(R.drawable.icon_reported_x);
        } else {
            Toast.makeText(item.getContext(), R.string.comment_report_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        loader.dismiss();
        Toast.makeText(item.getContext(), R.string.comment_report_failed, Toast.LENGTH_SHORT).show();
    }
}
