package touch;

import android.view.MotionEvent;
import android.view.View;

import com.torlarel.app.fragment.RedeemListFragment;

/**
 * Touch listener of the redeem pager (kind 2). While a finger drags the pager sideways the
 * pull-to-refresh around it is switched off, so a swipe between pages is not taken for a pull;
 * it is switched back on when the finger lifts. The touch is never consumed.
 */
public final class TouchDispatcher implements View.OnTouchListener {
    public final int kind;
    public final RedeemListFragment fragment;

    public TouchDispatcher(int kind, RedeemListFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (fragment.swipeRefresh != null) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE) {
                fragment.swipeRefresh.setEnabled(false);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                fragment.swipeRefresh.setEnabled(true);
            }
        }
        return false;
    }
}
