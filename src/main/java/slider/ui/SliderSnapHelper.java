package slider.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

/**
 * Chooses a snap target from the horizontal fling speed. -1 means no target.
 */
public final class SliderSnapHelper extends LinearSnapHelper {
    @Override
    public final int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // Snapping needs a layout manager that provides scroll vectors
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return -1;
        }

        View centerView = findSnapView(layoutManager);

        if (centerView == null) {
            return -1;
        }

        int position;

        // Assumes a LinearLayoutManager; the earlier check only proves ScrollVectorSource.
        LinearLayoutManager helper = (LinearLayoutManager) layoutManager;
        int firstVisible = helper.findFirstVisibleItemPosition();
        int lastVisible = helper.findLastVisibleItemPosition();
        int currentPosition = layoutManager.getPosition(centerView);
        // Above 400 goes to N0(). From -400 to 400 keeps the centre view's position. Anything lower,
        // meaning faster backward flings, goes to M0().
        if (velocityX > 400) {
            position = lastVisible;
        } else if (velocityX >= -400) {
            position = currentPosition;
        } else {
            position = firstVisible;
        }
        return position;
    }
}
