package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import d5.j1_2;
import d5.n0_2;

public final class EdgeSnapHelper extends n0_2 {
    // No snap view while the first or the last item is fully visible.
    @Override
    public View d(j1_2 layoutManager) {
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        // Layout managers other than LinearLayoutManager keep the base snapping unchanged.
        if (linearLayoutManager == null) {
            return super.d(layoutManager);
        }
        View firstVisible = linearLayoutManager.P0(0, linearLayoutManager.v(), true, false);
        if (firstVisible != null && j1_2.G(firstVisible) == 0) {
            linearLayoutManager = null;
        } else {
            View lastVisible = linearLayoutManager.P0(linearLayoutManager.v() - 1, -1, true, false);
            // A missing view counts as position -1, so this matches only when A() returns 0.
            if ((lastVisible != null ? j1_2.G(lastVisible) : -1) == linearLayoutManager.A() - 1) {
                linearLayoutManager = null;
            }
        }
        // A nulled manager marks an edge case; otherwise the base class picks the snap view.
        return linearLayoutManager != null ? super.d(layoutManager) : null;
    }
}
