package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;


public final class EdgeSnapHelper extends LinearSnapHelper {
    // No snap view while the first or the last item is fully visible.
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        // Layout managers other than LinearLayoutManager keep the base snapping unchanged.
        if (linearLayoutManager == null) {
            return super.findSnapView(layoutManager);
        }
        if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            linearLayoutManager = null;
        } else {
            // No fully visible view counts as position -1, so this matches only when getItemCount() returns 0.
            if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == linearLayoutManager.getItemCount() - 1) {
                linearLayoutManager = null;
            }
        }
        // A nulled manager marks an edge case; otherwise the base class picks the snap view.
        return linearLayoutManager != null ? super.findSnapView(layoutManager) : null;
    }
}
