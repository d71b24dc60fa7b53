/*
 * Keeps a survey pager fragment in step with the page the user lands on. It records the index,
 * shows that page for the survey and notifies the fragment. With accessibility on, it also moves
 * focus to the new page's question view and announces it as selected.
 */
package app.survey.ui2;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import app.core3.AccessibilityHelper;
import app.paging.PageChangeListener;
import app.survey.host.SurveyCallbacks;
import app.survey.model.SurveyAnswers;

public final class SurveyPageSelectedListener implements PageChangeListener {
    public final SurveyListener pagerFragment;
    public final SurveyAnswers survey;

    public SurveyPageSelectedListener(SurveyListener pagerFragment, SurveyAnswers survey) {
        this.pagerFragment = pagerFragment;
        this.survey = survey;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Stored first; SurveyPagerRunnable reads currentIndex to choose the question whose
        // description it checks.
        pagerFragment.currentIndex = position;
        if (pagerFragment.getActivity() != null && pagerFragment.getActivity() instanceof SurveyCallbacks) {
            ((SurveyCallbacks) pagerFragment.getActivity()).getClass();
        }

        pagerFragment.showPage(position, survey);
        pagerFragment.onPageChanged(position);

        if (AccessibilityHelper.isAccessibilityEnabled() && pagerFragment.pagerAdapter != null) {
            // The adapter's fragment at this position must be a SurveyBaseFragment; a page whose
            // question view is null gets no focus move.
            View questionFirstScreenTextView = ((SurveyBaseFragment) pagerFragment.pagerAdapter.fragments.get(position)).questionView;

            if (questionFirstScreenTextView != null) {
                questionFirstScreenTextView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, new Bundle());
                questionFirstScreenTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
            }
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset) {
    }
}
