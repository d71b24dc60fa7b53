package l;

import android.view.View;
import android.widget.AbsListView;

import survey2.SurveyMcqFragment;

/**
 * Scroll listener of the survey lists. Kind 2: the answer
 * grid of a multiple-choice page, whose bottom fade shows while more answers lie below and goes
 * away once the last one is in view.
 */
public final class SurveyScrollListener implements AbsListView.OnScrollListener {
    public final int kind;
    public final Object target;

    public SurveyScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (kind != 2) {
            return;
        }
        View fade = ((SurveyMcqFragment) target).mFadeView;
        if (fade == null) {
            return;
        }
        boolean atEnd = firstVisibleItem + visibleItemCount >= totalItemCount;
        fade.setVisibility(atEnd ? View.INVISIBLE : View.VISIBLE);
    }
}
