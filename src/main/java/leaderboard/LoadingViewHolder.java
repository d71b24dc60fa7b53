package leaderboard;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.good2go.app.R;

import d5.z1_2;

public final class LoadingViewHolder extends z1_2 {
    public final TextView loadingText;
    public LoadingViewHolder(@NonNull View itemView) {
        super(itemView);
        wu.b_2.f(itemView);
        ProgressBar progressBar = (ProgressBar)itemView.findViewById(R.id_2.progressBar);
        // May be null if the layout lacks this id; the adapter checks before setting text.
        this.loadingText = (TextView)itemView.findViewById(R.id_2.tvLoadingText);
    }
}
