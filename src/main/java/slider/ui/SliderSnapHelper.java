package slider.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import recycler.LayoutManagerBase;
import recycler.ScrollVectorSource;
import recycler.SnapHelperBase;

/**
 * Chooses a snap target from the horizontal fling speed. -1 means no target.
 */
public final class SliderSnapHelper extends SnapHelperBase {
    @Override
    public final int findTargetSnapPosition(LayoutManagerBase layoutManager, int velocityX, int velocityY) {
        // Snapping needs a layout manager that provides scroll vectors
        if (!(layoutManager instanceof ScrollVectorSource)) {
            return -1;
        }

        View centerView = findSnapView(layoutManager);

        if (centerView == null) {
            return -1;
        }

        int position;

        // Assumes a LinearLayoutManager; the earlier check only proves ScrollVectorSource.
        LinearLayoutManager helper = (LinearLayoutManager) layoutManager;
        int firstVisible = helper.M0();
        int lastVisible = helper.N0();
        int currentPosition = LayoutManagerBase.positionOf(centerView);
        // Above 400 goes to N0(). Exactly 400 keeps the centre view's position. Anything lower,
        // including backward flings, goes to M0().
        if (velocityX > 400) {
            position = lastVisible;
        } else if (velocityX >= 400) {
            position = currentPosition;
        } else {
            position = firstVisible;
        }
        return position;
    }
}
