/*
 * Holds the views of one loading row in a RecyclerView: it null-checks the inflated row, then
 * finds the text view by id and keeps it in a public field so the adapter can set its label.
 */
package leaderboard;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.good2go.app.R;

import androidx.recyclerview.widget.RecyclerView;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public final TextView loadingText;
    public LoadingViewHolder(@NonNull View itemView) {
        super(itemView);
        kotlin.jvm.internal.Intrinsics.checkNotNull(itemView);
        ProgressBar progressBar = (ProgressBar)itemView.findViewById(R.id.progressBar);
        this.loadingText = (TextView)itemView.findViewById(R.id.tvLoadingText);
    }
}
